/*
 * A compass widget that places five deity markers around its ring at angles taken from today's
 * almanac directions and reacts to orientation sensor events. Each event turns the ring the
 * shortest way to the new heading. It also moves a level bubble off center by pitch and roll,
 * keeping it inside a circle of radius pixels. The direction counters are shared by every
 * directionAngle call, so markers with the same direction fan out instead of overlapping.
 */
package com.fennovel.kmwnl.module.almanac.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.qiguan.handwnl.R;

import app.date.DateHelper;
import app.almanac.data.AlmanacRepository;
import app.almanac.ui.CalendarManager;
import app.base.common.utils.DisplayUtils;

public class CompassView extends FrameLayout implements SensorEventListener {

    public SensorManager sensorManager;
    public RelativeLayout compassRing;
    public RelativeLayout caiShenLayout;
    public RelativeLayout xiShenLayout;
    public RelativeLayout fuShenLayout;
    public RelativeLayout yangGuiLayout;
    public RelativeLayout yinGuiLayout;
    public ImageView spiritImage;
    public TextView caiShenText;
    public TextView xiShenText;
    public TextView fuShenText;
    public TextView yangGuiText;
    public TextView yinGuiText;
    /**
     * Accumulated ring rotation in degrees; it is not wrapped to 0–360, so it can drift past a
     * full turn as the device spins.
     */
    public float currentRotation = 0f; // 记录当前旋转角度
    /**
     * Bubble travel limit in pixels; the 100 default is replaced by 40 dp once initView runs.
     */
    public int radius = 100;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompassView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Inflated with this as the root, so the layout's views become children of this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_compass, this);
        compassRing = view.findViewById(R.id.rel_compass);
        caiShenLayout = view.findViewById(R.id.rel_cai_shen);
        xiShenLayout = view.findViewById(R.id.rel_xi_shen);
        fuShenLayout = view.findViewById(R.id.rel_fu_shen);
        yangGuiLayout = view.findViewById(R.id.rel_yang_gui);
        yinGuiLayout = view.findViewById(R.id.rel_yin_gui);
        spiritImage = view.findViewById(R.id.img_spirit);
        caiShenText = view.findViewById(R.id.tv_cai_shen);
        xiShenText = view.findViewById(R.id.tv_xi_shen);
        fuShenText = view.findViewById(R.id.tv_fu_shen);
        yangGuiText = view.findViewById(R.id.tv_yang_gui);
        yinGuiText = view.findViewById(R.id.tv_yin_gui);
        radius = DisplayUtils.dp2px(getContext(), 40f);
        // 设置位置数据
        DateHelper dateHelper = CalendarManager.getInstance().getHolder();
        if (dateHelper != null) {
            ApiAlmanacModel model = AlmanacRepository.getInstance().getAllCalendar(dateHelper.calendar).getAlmanac();
            if (model != null) {
                // Order matters: each call bumps a direction counter, so if two deities share a
                // direction the earlier one keeps the base angle and the later one gets 4 degrees
                // more.
                float caiShenDegree = directionAngle(model.getCaiShen());
                caiShenLayout.setRotation(caiShenDegree);
                float xiShenDegree = directionAngle(model.getXiShen());
                xiShenLayout.setRotation(xiShenDegree);
                float fuShenDegree = directionAngle(model.getFuShen());
                fuShenLayout.setRotation(fuShenDegree);
                float yangGuiDegree = directionAngle(model.getYangGui());
                yangGuiLayout.setRotation(yangGuiDegree);
                float yinGuiDegree = directionAngle(model.getYinGui());
                yinGuiLayout.setRotation(yinGuiDegree);
            }
        }
    }

    // 函数：将方向转换为角度（顺时针）
    public final float directionAngle(String position) {
        if (position == null) {
            return 0;
        }
        int angle = 0;
        switch (position) {
            case "正北":
                // 让其可以出现多个并错开
                angle = 0 + zhengBeiCount * 4;
                zhengBeiCount++;
                break;
            case "正东":
                angle = 90 + zhengDongCount * 4;
                zhengDongCount++;
                break;
            case "正南":
                angle = 180 + zhengNanCount * 4;
                zhengNanCount++;
                break;
            case "正西":
                angle = 270 + zhengXiCount * 4;
                zhengXiCount++;
                break;
            case "东北":
                angle = 45 + dongBeiCount * 4;
                dongBeiCount++;
                break;
            case "东南":
                angle = 135 + dongNanCount * 4;
                dongNanCount++;
                break;
            case "西南":
                angle = 225 + xiNanCount * 4;
                xiNanCount++;
                break;
            case "西北":
                angle = 315 + xiBeiCount * 4;
                xiBeiCount++;
                break;
        }
        return angle;
    }

    /**
     * Per-label hit counts for directionAngle; nothing in this class resets them, so they keep
     * growing for the life of the view.
     */
    public int zhengBeiCount;
    public int zhengDongCount;
    public int zhengNanCount;
    public int zhengXiCount;
    public int dongBeiCount;
    public int dongNanCount;
    public int xiNanCount;
    public int xiBeiCount;


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("duke", "onDraw");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int startW = MeasureSpec.getSize(widthMeasureSpec);
        int startH = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("duke", "width:" + startW + ",height:" + startH);
        setMeasuredDimension(startW, startH);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            Sensor sensor = event.sensor;
            if (sensor != null) {
                float[] values = event.values;
                if (values != null && values.length > 0 && sensor.getType() == Sensor.TYPE_ORIENTATION) {
                    // The azimuth is negated so the ring turns opposite to the device and its
                    // marks keep pointing at real directions.
                    float rotation = -event.values[0];
                    // Adds the shortest signed difference, in [-180, 180), to the current angle.
                    // For current -350 and rotation -5 the difference is 345, (345+540)%360 is
                    // 165, and minus 180 gives -15. The target becomes -365, so the ring turns 15
                    // degrees instead of 345.
                    rotation = currentRotation + (((rotation - currentRotation) % 360 + 540) % 360 - 180);
                    // 创建动画
                    RotateAnimation animation = new RotateAnimation(
                            currentRotation,
                            rotation,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                    );
                    animation.setDuration(200); // 设置动画持续时间
                    compassRing.startAnimation(animation); // 应用动画效果
                    currentRotation = rotation; // 更新当前旋转角度
                }
            }
        }
        // A second pass for the level bubble; it needs pitch and roll, so at least three values.
        if (event != null) {
            Sensor sensor = event.sensor;
            if (sensor != null) {
                float[] values = event.values;
                if (values != null && values.length >= 3 && sensor.getType() == Sensor.TYPE_ORIENTATION) {
                    float y = values[1]; // y轴
                    float z = values[2]; // z轴
                    Log.e("Duke", "y:" + y + ", z:" + z);
                    int gravity = 30;
                    // Pitch and roll are clamped to ±30 degrees, the tilt that moves the bubble a
                    // full radius.
                    y = Math.min(y, gravity);
                    y = Math.max(y, -gravity);
                    z = Math.min(z, gravity);
                    z = Math.max(z, -gravity);
                    // Roll drives x and pitch drives y; with a radius of 120 px, a roll of 15
                    // gives px = 60.
                    int px = (int) (z * radius / gravity);
                    int py = (int) (y * radius / gravity);
                    double distance = Math.pow(px, 2) + Math.pow(py, 2);
                    double maxDis = Math.pow(radius, 2);

                    if (distance <= maxDis) {
                        spiritImage.setX(getWidth() / 2 - spiritImage.getWidth() / 2 + px);
                        spiritImage.setY(getHeight() / 2 - spiritImage.getHeight() / 2 + py);
                    } else {
                        // Outside the circle the offset is scaled back onto its edge. With px = py
                        // = 120 and radius 120 the length is about 169.7, and both offsets become
                        // 84.
                        double realDistance = Math.sqrt(distance);
                        if (realDistance != 0) {
                            px = (int) (px * radius / realDistance);
                            py = (int) (py * radius / realDistance);
                        }
                        spiritImage.setX(getWidth() / 2 - spiritImage.getWidth() / 2 + px);
                        spiritImage.setY(getHeight() / 2 - spiritImage.getHeight() / 2 + py);
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
