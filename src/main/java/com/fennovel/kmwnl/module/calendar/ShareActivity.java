/*
 * Builds a shareable day card that the user can share or save to the gallery. onCreate binds the
 * views, fills the appropriate and taboo lines from the almanac for the selected date, and
 * requests share data, handing the result to ShareDataConsumer and ShareErrorConsumer. The share
 * and download buttons both check ready first. Sharing passes a snapshot of shareLayout to the
 * share sheet. Saving checks storage permission, captures shareLayout into a bitmap on the main
 * thread and writes it on a new thread with SaveBitmapTask. saveHandler takes a saved file path,
 * registers the file with MediaStore and asks the media scanner to index it.
 */
package com.fennovel.kmwnl.module.calendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.module.calendar.bean.ShareBean;
import com.qiguan.handwnl.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dorromex.baselib.base.BaseActivity;

import app.almanac.data.AlmanacRepository;
import app.date.DateHelper;

import calendar.AppCalendarManager;
import calendar.SaveBitmapTask;
import calendar.ShareDataConsumer;
import calendar.ShareErrorConsumer;

import app.core.weather.api.ApiClient;
import app.permission.request.PageEventHelper;

import java.io.FileNotFoundException;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Gates both sharing and saving until the share data has arrived. While it is false, a loading
     * toast is shown instead.
     */
    public boolean ready = false;
    /**
     * Its share content supplies the share text, so it has to be set by the time ready is true.
     */
    public ShareBean shareBean;
    public ImageView shareImage;
    public ImageView backImage;
    public TextView dayText;
    public TextView yearText;
    public TextView numberText;
    public ImageView qrImage;
    public LinearLayout shareLayout;
    public TextView umShareButton;
    public TextView downloadButton;
    public TextView contentText;
    public TextView tab1Text;
    public TextView tab2Text;
    /**
     * A new helper is created on each download tap.
     */
    public PageEventHelper permissions;
    /**
     * The share-data request, disposed in onDestroy.
     */
    private Disposable requestDisposable;

    /**
     * Called with the value emitted by the permission request. It checks both storage permissions
     * again. If either is missing, it asks for them with request code 1 and
     * onRequestPermissionsResult continues from there; otherwise it captures and saves at once.
     */
    public void saveShareImage(Boolean ret) throws Throwable {
        if (ready) {
            try{
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {
                        // Request code 1 must match the case handled in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    } else {
                        Toast.makeText(this,"正在保存图片",Toast.LENGTH_SHORT).show();
                        // The capture has to be drawn on the main thread; only the writing of the
                        // bitmap moves to the new thread.
                        Bitmap bitmap = captureView(shareLayout);
                        SaveBitmapTask saveBitmapTask = new SaveBitmapTask(this, "AuthCode",bitmap);
                        Thread t = new Thread(saveBitmapTask);
                        t.start();
                    }
                }catch(Exception e){
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "加载中...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to UMShareAPI as well as to the base class.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A successful share or an error shows a toast. Start and cancel do nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override       public void onStart(SHARE_MEDIA share_media) {        }
        @Override       public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_LONG).show();        }
        @Override       public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {    }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.share_download:
                // A value emitted by the permission stream goes to saveShareImage, and an error
                // shows a toast saying the album permission could not be obtained.
                permissions = new PageEventHelper(this);
                permissions
                        // 此例子是保存图片至本地，所以先申请读写权限
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(this::saveShareImage,
                                throwable -> Toast.makeText(this, "相册权限获取失败", Toast.LENGTH_SHORT).show(), Functions.EMPTY_ACTION);
                break;
            case R.id.share_um:
                if (ready) {
                    // Enabling and building the drawing cache is what lets getDrawingCache return
                    // a bitmap of the layout. That one bitmap serves as both the image and its
                    // thumbnail.
                    shareLayout.setDrawingCacheEnabled(true);// 开启View的缓存功能
                    shareLayout.buildDrawingCache();// 创建具体view的缓存映射
                    Bitmap cache = shareLayout.getDrawingCache();// 获取view的缓存映射

                    UMImage umImage = new UMImage(this, cache);
                    UMImage thumb =  new UMImage(this, cache);
                    umImage.setThumb(thumb);

                    // The share sheet offers three platforms and carries the text from shareBean's
                    // share content.
                    new ShareAction(this)
                            .withText(shareBean.getShare().getContent())
                            .withMedia(umImage)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                } else {
                    Toast.makeText(this, "加载中...", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a Looper argument, this Handler binds to the thread that creates the activity, so
     * its work runs on the main thread. It expects msg.obj to be a non-null file path String.
     */
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String str = (String)msg.obj;
            // The file name is the last path segment. For example, "/sdcard/Pictures/a.png" gives
            // "a.png", which insertImage uses as the title.
            String[] split = str.split("/");
            String pur = split[split.length - 1];// pur是图片名称

            try {
                // A FileNotFoundException is only printed, and the scan broadcast and the success
                // toast still follow.
                MediaStore.Images.Media.insertImage(ShareActivity.this.getApplicationContext().getContentResolver(), str, pur, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            //图片插入后，更新多媒体库
            ShareActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
            Toast.makeText(ShareActivity.this, "图片保存成功", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        shareImage = findViewById(R.id.ImgView);
        backImage = findViewById(R.id.img_back);
        dayText = findViewById(R.id.tv_day);
        yearText = findViewById(R.id.tv_year);
        numberText = findViewById(R.id.tv_number);
        qrImage = findViewById(R.id.img_rcode);
        shareLayout = findViewById(R.id.LLShareView);
        umShareButton = findViewById(R.id.share_um);
        downloadButton = findViewById(R.id.share_download);
        contentText = findViewById(R.id.share_content);
        tab1Text = findViewById(R.id.tv_tab1);
        tab2Text = findViewById(R.id.tv_tab2);
        backImage.setOnClickListener(this::onClick);
        umShareButton.setOnClickListener(this::onClick);
        downloadButton.setOnClickListener(this::onClick);

        // The taboo lines are filled only when the selected date, its calendar entry and its taboo
        // model all exist; otherwise they keep the layout's text.
        DateHelper selectedDate = AppCalendarManager.getInstance().getSelectedDate();
        if (selectedDate != null) {
            ApiAllCalendarModel allCalendar = AlmanacRepository.getInstance().getAllCalendar(selectedDate.calendar);
            if (allCalendar != null) {
                DBTabooModel tabooModel = allCalendar.getTaboo();
                if (tabooModel != null) {
                    tab1Text.setText(tabooModel.getAppropriate());
                    tab2Text.setText(tabooModel.getTaboo());
                }
            }
        }


        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();

        // The share data is fetched on an IO thread and delivered to the consumers on the main
        // thread.
        requestDisposable = ApiClient.getInstance().getWeatherApi().getShareBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareDataConsumer(this), new ShareErrorConsumer(this), Functions.EMPTY_ACTION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:

                // Only the first result decides. Given the request order, that is
                // READ_EXTERNAL_STORAGE.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,"正在保存图片",Toast.LENGTH_SHORT).show();
                    try{
                        Bitmap bitmap = captureView(shareLayout);
                        SaveBitmapTask saveBitmapTask = new SaveBitmapTask(this, "AuthCode",bitmap);
                        Thread t = new Thread(saveBitmapTask);
                        t.start();

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(this,"请先开启读写权限",Toast.LENGTH_SHORT).show();

                }
                break;
            default:
        }
    }
    public Bitmap captureView(View view) {
        // The bitmap takes the view's current size at 4 bytes per pixel, so 1080 by 1600 takes
        // 6,912,000 bytes. A view not yet laid out has a zero width or height, which makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        // Disposing stops the share-data consumers from acting on a destroyed activity.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }
}
