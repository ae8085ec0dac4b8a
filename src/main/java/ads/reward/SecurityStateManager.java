/*
 * Backs the big_money/state Flutter channel. The constructor wires the channel to a
 * CallbackDispatcher and prepares a main-looper Handler, private SharedPreferences, a SecureRandom
 * and an OkHttpClient for the calls it serves. Server replies come back through TimeCallback,
 * which runs parseStoredLong on the body and posts the Long or null through handler.
 * parseStoredLong accepts plain JSON, quoted JSON or a Base64 encrypted payload, and reduces each
 * to parseTimestamp's rules.
 */
package ads.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.example.new_make_money.MainActivity;

import app.bridge.CallbackDispatcher;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SecurityStateManager {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    public final MainActivity activity;
    /**
     * Moves results from OkHttp threads back to the main thread before Flutter is answered.
     */
    public final Handler handler;
    public final SharedPreferences prefs;
    public final SecureRandom random;
    public final OkHttpClient client;

    public SecurityStateManager(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        MethodChannel methodChannel = new MethodChannel(messenger, "big_money/state");
        this.handler = new Handler(Looper.getMainLooper());
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("big_money_security_state", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.random = new SecureRandom();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // callTimeout limits the whole call, from connect to body read, to 5 seconds. A timeout
        // reaches TimeCallback.onFailure.
        builder.callTimeout(5L, unit);
        this.client = builder.build();
        // Registration comes after every field has been assigned.
        methodChannel.setMethodCallHandler(new CallbackDispatcher(4, this));
    }

    /**
     * Returns a timestamp or null, trying three forms in order: the trimmed text as JSON, the text
     * with one pair of surrounding double quotes removed, and that text Base64-decoded and
     * decrypted. Null, blank or unreadable input gives null. The first argument is only
     * null-checked through getClass().
     */
    public static final Long parseStoredLong(SecurityStateManager securityStateManager, String str) {
        securityStateManager.getClass();
        String trim = null;
        if (str != null) {
            trim = StringsKt.trim(str).toString();
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return null;
        }
        Long timestamp = parseTimestamp(trim);
        if (timestamp != null) {
            return timestamp;
        }
        // Only a matching pair is stripped, e.g. "x" with both quote marks becomes x. Text with a
        // mark at only one end, or a single character, is left unchanged.
        if (trim.length() >= 2 && trim.startsWith("\"") && trim.endsWith("\"")) {
            trim = trim.substring(1, trim.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trim, "substring(...)");
        }
        Long unquotedTimestamp = parseTimestamp(trim);
        if (unquotedTimestamp != null) {
            return unquotedTimestamp;
        }
        // Fall back to a Base64-encoded, AES-encrypted payload
        String decrypted = null;
        try {
            // The key and IV come from fixed UTF-8 strings, used with AES/CBC and PKCS5 padding.
            // Bad Base64, bad padding or any cipher error is swallowed and leaves decrypted null.
            byte[] decode = Base64.decode(trim, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = "YOUR_AES_KEY_16B".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            byte[] bytes2 = "6859505890402435".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(bytes2));
            byte[] doFinal = cipher.doFinal(decode);
            Intrinsics.checkNotNull(doFinal);
            decrypted = new String(doFinal, charset);
        } catch (Exception unused) {
        }
        if (decrypted != null) {
            // The decrypted text must itself be JSON in the shape parseTimestamp accepts.
            return parseTimestamp(decrypted);
        }
        return null;
    }

    /**
     * Reads a {code, success, data} JSON object and returns data as a positive Long, or null in
     * every other case. code defaults to 0, and success defaults to true when code is 0 or 200. A
     * reply is rejected only when success is false and code is neither 0 nor 200, so {code:200,
     * success:false} still passes.
     */
    public static Long parseTimestamp(String str) {
        long longValue;
        try {
            JSONObject jSONObject = new JSONObject(str);
            int optInt = jSONObject.optInt("code", 0);
            boolean optBoolean = jSONObject.optBoolean("success", optInt == 0 || optInt == 200);
            Long l = null;
            if (!optBoolean && optInt != 0 && optInt != 200) {
                return null;
            }
            Object opt = jSONObject.opt("data");
            if (opt != null) {
                if (opt.equals(JSONObject.NULL)) {
                    opt = null;
                }
                if (opt != null) {
                    // data may be a Number, with fractions truncated by longValue, or a trimmed
                    // numeric string. JSON null, objects, arrays and booleans give null.
                    if (opt instanceof Number) {
                        l = Long.valueOf(((Number) opt).longValue());
                    } else if (opt instanceof String) {
                        l = StringsKt.toLongOrNull(StringsKt.trim((String) opt).toString());
                    } else {
                        l = null;
                    }
                    if (l != null) {
                        longValue = l.longValue();
                        // Zero and negative values give null. Positive values outside the
                        // ten-digit range are returned unchanged, e.g. 1234567890 becomes
                        // 1234567890000 while 1234567890123 stays as it is.
                        if (longValue > 0) {
                            // Ten-digit values are seconds; convert them to milliseconds
                            if (longValue >= 1000000000 && longValue < 10000000000L) {
                                return Long.valueOf(longValue * 1000);
                            }
                            return l;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
