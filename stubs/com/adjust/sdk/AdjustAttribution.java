// Stand-in for Adjust's SDK (an Android AAR that reports to Adjust's servers): an install's attribution, the fields that the SDK reads.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String costType;
    public double costAmount = Double.NaN;
    public String costCurrency;
    public String fbInstallReferrer;
}
