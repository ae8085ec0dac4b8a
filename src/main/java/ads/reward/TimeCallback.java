/*
 * Completes one Flutter call with the result of an OkHttp request. The body is parsed by
 * SecurityStateManager.parseStoredLong, and the Long, or null on a network failure, is posted as
 * DelayedTask mode 3 through the manager's main-looper handler.
 */
package ads.reward;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;

import kotlin.io.CloseableKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class TimeCallback implements Callback {
    public final SecurityStateManager state;
    public final MethodChannel.Result callback;

    public TimeCallback(SecurityStateManager state, MethodChannel.Result callback) {
        this.state = state;
        this.callback = callback;
    }

    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A network failure reaches Dart as a successful null reply, not as an error.
        this.state.handler.post(new DelayedTask(3, this.callback, null));
    }

    public final void onResponse(Call call, Response response) throws IOException {
        SecurityStateManager securityStateManager = this.state;
        MethodChannel.Result result = this.callback;
        try {
            ResponseBody body = response.body();
            // body.string() reads the whole body, and the parsed value, possibly null, is then
            // delivered on the main thread.
            Long parseStoredLong = SecurityStateManager.parseStoredLong(securityStateManager, body != null ? body.string() : null);
            securityStateManager.handler.post(new DelayedTask(3, result, parseStoredLong));
        } catch (Throwable th) {
            // On an exception, closeFinally closes the response with the exception attached, and
            // the exception is rethrown to OkHttp. The normal path closes the response below.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        response.close();
    }
}
