/*
 * Runnable that writes a bitmap as a PNG, named after the given file name, into the DCIM/Camera
 * folder of external storage, then posts the saved path to the share activity's handler.
 */
package calendar;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.fennovel.kmwnl.module.calendar.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask implements Runnable{

    public final ShareActivity activity;

    public final String fileName;

    public final Bitmap bitmap;

    public SaveBitmapTask(ShareActivity activity, String fileName, Bitmap bitmap) {
        this.activity = activity;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        //保存图片到sd
        String sd = Environment.getExternalStorageDirectory().getPath();
        String path = sd + "/DCIM/Camera/";
        File file = new File(path + fileName + ".png");
        // The result of mkdirs is not checked; if the folder is missing, the stream constructor
        // below throws and the catch logs the error.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            //图片保存成功后，回调handler
            Message msg = Message.obtain();
            msg.obj = file.getPath();
            activity.saveHandler.sendMessage(msg);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is only logged, and the handler then gets no message.
            Log.e("ps/", "错误" + e.getMessage());
        }
    }
}
