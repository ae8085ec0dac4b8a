package ads.reward;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;

import m1.A_2;
import m1.B_2;

import Y0.Intrinsics;

public final class TimeCallback {
    public final SecurityStateManager state;
    public final MethodChannel.Result callback;

    public TimeCallback(SecurityStateManager state, MethodChannel.Result callback) {
        this.state = state;
        this.callback = callback;
    }

    public final void onFailure(m1.w_2 call, IOException e) {
        Intrinsics.e(e, "e");
        this.state.handler.post(new DelayedTask(3, this.callback, null));
    }

    public final void onResponse(m1.w_2 call, A_2 response) throws IOException {
        SecurityStateManager securityStateManager = this.state;
        MethodChannel.Result result = this.callback;
        try {
            B_2 b_2 = response.g;
            Long parseStoredLong = SecurityStateManager.parseStoredLong(securityStateManager, b_2 != null ? b_2.h() : null);
            securityStateManager.handler.post(new DelayedTask(3, result, parseStoredLong));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                com.bumptech.glide.c_2.f(response, th);
            }
        }
        response.close();
    }
}
