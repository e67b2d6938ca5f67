/*
 * Gson adapter that writes a SayKitLanguage as its integer Unity code and rebuilds it through
 * SayKitLanguage.Companion.create when reading.
 */
package pellevan.saykit.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pellevan.saykit.SayKitLanguage;

public final class SayKitLanguageAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Expects a JSON primitive holding a number; an object or array makes getAsJsonPrimitive
        // throw.
        return SayKitLanguage.Companion.create(json.getAsJsonPrimitive().getAsInt());
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        // Any other object type fails this cast.
        SayKitLanguage src = (SayKitLanguage) obj;
        return new JsonPrimitive(src.getUnityCode());
    }
}
