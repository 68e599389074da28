package app.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.common.feedback.FeedbackActivity;

import app.crypto.UrlEncryptor;
import app.network.ApiClient;
import app.storage.ToastUtils;
import app.base.common.utils.DisplayUtils;

import org.json.JSONObject;

public class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentEdit.getText().toString();
        String contact = activity.contactEdit.getText().toString();
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            DisplayUtils.onEvent("feedback_submit");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("content", content);
                jsonObject.put("contact", contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encrypt = UrlEncryptor.encrypt(jsonObject.toString());
            ApiClient.getInstance().getService().submitFeedback(encrypt)
                    .j(f.a.a.h.a.a_4)
                    .g(f.a.a.a.a.a.b())
                    .h(new f.a.a.e.b<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse measureAddBaseResponse) throws Throwable {
                            ToastUtils.show("提交成功", Toast.LENGTH_SHORT);
                            activity.finish();
                        }
                    }, new f.a.a.e.b<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            ToastUtils.show("提交失败", Toast.LENGTH_SHORT);
                        }
                    }, f.a.a.f.b.a.c);
        } else {
            ToastUtils.show("内容不能为空", Toast.LENGTH_SHORT);
        }
    }
}
