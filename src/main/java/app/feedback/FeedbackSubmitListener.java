/*
 * Handles the feedback submit click by rejecting blank content. Otherwise it packs content and
 * contact into a JSON object, encrypts its text with UrlEncryptor and posts it through the
 * ApiClient service. The request runs on the IO scheduler and its result arrives on the main
 * thread. Success closes the activity; failure leaves it open and shows a toast.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.common.feedback.FeedbackActivity;

import app.crypto.UrlEncryptor;
import app.net.ApiClient;
import app.storage.ToastUtils;
import app.base.common.utils.DisplayUtils;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentEdit.getText().toString();
        String contact = activity.contactEdit.getText().toString();
        // Content made only of whitespace counts as empty. Contact may be empty and is sent as it
        // is.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            DisplayUtils.onEvent("feedback_submit");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("content", content);
                jsonObject.put("contact", contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The whole JSON text, for example {"content":"hi","contact":""}, is encrypted as one
            // string and passed as the request's single argument.
            String encrypt = UrlEncryptor.encrypt(jsonObject.toString());
            ApiClient.getInstance().getService().submitFeedback(encrypt)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse measureAddBaseResponse) throws Throwable {
                            ToastUtils.show("提交成功", Toast.LENGTH_SHORT);
                            // Finishing here runs on the main thread because of observeOn above.
                            // The response body itself is not inspected, so any emitted response
                            // counts as success.
                            activity.finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            ToastUtils.show("提交失败", Toast.LENGTH_SHORT);
                        }
                    }, Functions.EMPTY_ACTION);
        } else {
            ToastUtils.show("内容不能为空", Toast.LENGTH_SHORT);
        }
    }
}
