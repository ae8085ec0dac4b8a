package ads.reward;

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

import org.json.JSONObject;

import Y0.Intrinsics;

public final class SecurityStateManager {
    public static final m1.q_2 JSON_MEDIA_TYPE = m1.q_2.b("application/json; charset=utf-8");
    public final MainActivity activity;
    public final Handler handler;
    public final SharedPreferences prefs;
    public final SecureRandom random;
    public final m1.s_2 client;

    public SecurityStateManager(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        MethodChannel methodChannel = new MethodChannel(messenger, "big_money/state");
        this.handler = new Handler(Looper.getMainLooper());
        SharedPreferences sharedPreferences = activity.getSharedPreferences("big_money_security_state", 0);
        Intrinsics.d(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.random = new SecureRandom();
        m1.r_2 builder = new m1.r_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.u = n1.d_2.d(5L);
        this.client = new m1.s_2(builder);
        methodChannel.setMethodCallHandler(new CallbackDispatcher(4, this));
    }

    public static final Long parseStoredLong(SecurityStateManager securityStateManager, String str) {
        securityStateManager.getClass();
        String trim = null;
        if (str != null) {
            trim = e1.g_2.M(str).toString();
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return null;
        }
        Long parseTimestamp = parseTimestamp(trim);
        if (parseTimestamp != null) {
            return parseTimestamp;
        }
        if (trim.length() >= 2 && trim.startsWith("\"") && trim.endsWith("\"")) {
            trim = trim.substring(1, trim.length() - 1);
            Intrinsics.d(trim, "substring(...)");
        }
        Long parseTimestamp2 = parseTimestamp(trim);
        if (parseTimestamp2 != null) {
            return parseTimestamp2;
        }
        // Fall back to a Base64-encoded, AES-encrypted payload
        String str2 = null;
        try {
            byte[] decode = Base64.decode(trim, 0);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.d(charset, "UTF_8");
            byte[] bytes = "YOUR_AES_KEY_16B".getBytes(charset);
            Intrinsics.d(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            byte[] bytes2 = "6859505890402435".getBytes(charset);
            Intrinsics.d(bytes2, "getBytes(...)");
            cipher.init(2, secretKeySpec, new IvParameterSpec(bytes2));
            byte[] doFinal = cipher.doFinal(decode);
            Intrinsics.b(doFinal);
            str2 = new String(doFinal, charset);
        } catch (Exception unused) {
        }
        if (str2 != null) {
            return parseTimestamp(str2);
        }
        return null;
    }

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
                    if (opt instanceof Number) {
                        l = Long.valueOf(((Number) opt).longValue());
                    } else if (opt instanceof String) {
                        l = e1.g_2.L(e1.g_2.M((String) opt).toString());
                    } else {
                        l = null;
                    }
                    if (l != null) {
                        longValue = l.longValue();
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
