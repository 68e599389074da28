/*
 * Full-screen update prompt built from an UpdateBean. The constructor copies the URL, version,
 * description and must flag, and registers its ApkDownloader with Aria. onCreate inflates the
 * layout and wires the buttons, and dismiss unregisters before closing. A normal update offers
 * confirm and cancel. Confirming starts the download through ApkDownloader, and cancelling records
 * the version as closed in SpHelper.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.download.ApkDownloader;
import app.startup.IdRes;
import app.startup.LayoutRes;
import app.startup.StyleRes;
import app.storage.SpHelper;

import com.arialyy.aria.core.Aria;
import com.dorromex.baselib.common.update.bean.UpdateBean;

import app.base.common.utils.DisplayUtils;

public class UpdateDialog extends Dialog {

    public ApkDownloader downloader = null;
    public Button confirmButton = null;
    public Button cancelButton = null;
    public Activity activity = null;
    public View decorView = null;
    public TextView versionText = null;
    public TextView descriptionText = null;
    public String downloadUrl = null;
    public String version = null;
    public String description = null;
    public int must = 0;
    public Button forceUpdateButton;
    public LinearLayout normalLayout;
    public LinearLayout forceLayout;
    public ImageView topImage;

    @Override
    public void dismiss() {
        ApkDownloader downloader = this.downloader;
        if (downloader != null) {
            // Unregisters the same downloader instance that the constructor registered, before the
            // dialog itself is dismissed.
            Aria.download(downloader).unRegister();
        }
        super.dismiss();
    }

    public interface UpdateListener {
        void onConfirm();
        void onCancel();
    }

    public UpdateListener listener = null;

    public UpdateDialog(@NonNull Activity context, UpdateBean bean, int must) {
        super(context, StyleRes.full_screen_dialog);
        this.downloader = new ApkDownloader();
        Aria.download(this.downloader).register();

        if (context != null) {
            Window currentWindow = context.getWindow();
            if (currentWindow != null) {
                this.decorView = currentWindow.getDecorView();
            }
        }
        this.activity = context;
        this.downloadUrl = bean.getDownloadUrl();
        // Only bean.getMust() sets the field, and it stays 0 for any value other than 1.
        if (bean.getMust() == 1) {
            this.must = 1;
        }
        this.description = bean.getDes();
        this.version = bean.getVersion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.base_lib_dialog_update);
        // 设置窗口属性
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Widens the window's layout attributes to match the parent in both directions.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        this.topImage = this.findViewById(IdRes.img_top);
        this.confirmButton = this.findViewById(IdRes.bt_confirm);
        this.cancelButton = this.findViewById(IdRes.bt_cancel);
        this.versionText = this.findViewById(IdRes.tv_version);
        this.descriptionText = this.findViewById(IdRes.tv_des);

        this.normalLayout = this.findViewById(IdRes.ll_view);
        this.forceLayout = this.findViewById(IdRes.ll_view1);
        this.forceUpdateButton = this.findViewById(IdRes.btn_qz_update);

        // A forced update can't be dismissed and only shows the update button
        if (this.must == 1) {
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            this.normalLayout.setVisibility(View.GONE);
            this.forceLayout.setVisibility(View.VISIBLE);
        } else {
            this.normalLayout.setVisibility(View.VISIBLE);
            this.forceLayout.setVisibility(View.GONE);
        }

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, which also unregisters the downloader, then notifies the
                // listener if one is set.
                UpdateDialog.this.dismiss();
                if (UpdateDialog.this.listener != null) {
                    UpdateDialog.this.listener.onCancel();
                }

                if (!TextUtils.isEmpty(version)) {
                    // Stores a per-version flag, for example version "2.3" gives key
                    // "sp_key_user_close2.3". UpdateDialogConsumer reads this key so it stops
                    // showing that version. A blank version stores nothing.
                    SpHelper.putBoolean("sp_key_user_close" + version, true);
                }

                DisplayUtils.onEvent("update_cancel_click");
            }
        });

        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpdateDialog.this.listener != null) {
                    UpdateDialog.this.listener.onConfirm();
                }
                // The download is started before dismiss, so it is enqueued while the dialog is
                // still registered and showing.
                downloader.startDownload(downloadUrl);
                UpdateDialog.this.dismiss();

                DisplayUtils.onEvent("update_confirm_click");
            }
        });

        this.forceUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpdateDialog.this.listener != null) {
                    UpdateDialog.this.listener.onConfirm();
                }
                // Unlike the confirm button, this does not dismiss, so the forced dialog stays up
                // during the download. Each further press calls startDownload again with a new
                // target file.
                downloader.startDownload(downloadUrl);

                DisplayUtils.onEvent("update_confirm_click");
            }
        });

        if (!TextUtils.isEmpty(this.version)) {
            // Appends a fixed suffix to the version. A blank version or description leaves the
            // layout's own text in place.
            this.versionText.setText(this.version + "更新功能");
        }

        if (!TextUtils.isEmpty(this.description)) {
            this.descriptionText.setText(this.description);
        }
    }
}
