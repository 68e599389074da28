/*
 * Lets the user pick how early a reminder fires, then returns that choice to the caller as an
 * activity result. The "RemindType" extra picks the starting state: "0" ticks the no-reminder box
 * and hides the options, while "1" to "9" checks the matching radio button. Tapping an option sets
 * result code 2000 with a "type" code and a "typeData" label, then finishes. The checkbox sets or
 * clears that result without finishing. The back button finishes with whatever result was last
 * set.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

public class RemindActivity extends BaseActivity implements View.OnClickListener{
    public ImageView img_back;
    public CheckBox ckb;
    public RadioGroup rgbtn;
    public RadioButton  rb1,rb2,rb3,rb4,rb5,rb6,rb7,rb8,rb9;
    /**
     * Raw extra from the caller, read only in onCreate. It must be present, because onCreate calls
     * equals on it and a missing extra throws NullPointerException there.
     */
    public String RemindType;
    public String remindType ="1";
    /**
     * Each radio case assigns both fields before putting them in the result, so these defaults
     * never reach the caller on their own.
     */
    public String remindTypedata ="开始时";

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);

        RemindType =getIntent().getStringExtra("RemindType");
        Log.e("RemindType",RemindType+"---");
        img_back=findViewById(R.id.img_back);
        ckb=findViewById(R.id.ckb);
        rgbtn=findViewById(R.id.rgbtn);
        rb1=findViewById(R.id.rb_1);
        rb2=findViewById(R.id.rb_2);
        rb3=findViewById(R.id.rb_3);
        rb4=findViewById(R.id.rb_4);
        rb5=findViewById(R.id.rb_5);
        rb6=findViewById(R.id.rb_6);
        rb7=findViewById(R.id.rb_7);
        rb8=findViewById(R.id.rb_8);
        rb9=findViewById(R.id.rb_9);

        // A value outside "0" to "9" leaves the options visible with no button checked.
        if(RemindType.equals("0")){
            ckb.setChecked(true);
            rgbtn.setVisibility(View.GONE);
        }else{
            rgbtn.setVisibility(View.VISIBLE);
            // The checks are independent, and at most one can match because the values differ.
            if(RemindType.equals("1")){rb1.setChecked(true);}
            if(RemindType.equals("2")){rb2.setChecked(true);}
            if(RemindType.equals("3")){rb3.setChecked(true);}
            if(RemindType.equals("4")){rb4.setChecked(true);}
            if(RemindType.equals("5")){rb5.setChecked(true);}
            if(RemindType.equals("6")){rb6.setChecked(true);}
            if(RemindType.equals("7")){rb7.setChecked(true);}
            if(RemindType.equals("8")){rb8.setChecked(true);}
            if(RemindType.equals("9")){rb9.setChecked(true);}
        }

        // Click listeners are used rather than a group change listener, so tapping the button that
        // is already checked still returns a result and closes.
        img_back.setOnClickListener(this);
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        rb4.setOnClickListener(this);
        rb5.setOnClickListener(this);
        rb6.setOnClickListener(this);
        rb7.setOnClickListener(this);
        rb8.setOnClickListener(this);
        rb9.setOnClickListener(this);
        ckb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh intent per click. The back case discards it, so back keeps any result set
        // earlier by the checkbox.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                                            break;
            // Each option pairs a code with its label. For example, "1" means at start time, "2"
            // means five minutes early, and so on up to "9", which means one week early.
            case R.id.rb_1:
                remindType ="1";
                remindTypedata ="开始时";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                // 2000 is this screen's own success code, so the caller has to test for 2000
                // rather than RESULT_OK.
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_2:
                remindType ="2";
                remindTypedata ="提前5分钟";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_3:
                remindType ="3";
                remindTypedata ="提前10分钟";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                break;
            case R.id.rb_4:
                remindType ="4";
                remindTypedata ="提前15分钟";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_5:
                remindType ="5";
                remindTypedata ="提前30分钟";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_6:
                remindType ="6";
                remindTypedata ="提前1小时";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_7:
                remindType ="7";
                remindTypedata ="提前1天";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_8:
                remindType ="8";
                remindTypedata ="提前2天";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            case R.id.rb_9:
                remindType ="9";
                remindTypedata ="提前1周";
                intent.putExtra("type",remindType);
                intent.putExtra("typeData",remindTypedata);
                setResult(2000, intent);
                finish();
                                            break;
            // Shows or hides the options. While checked, result 2000 with type "0" is set, so
            // leaving by back returns no reminder to the caller; unchecking clears it.
            case R.id.ckb:
                // isChecked already reflects the state after this click.
                if(ckb.isChecked()){
                    rgbtn.setVisibility(View.GONE);
                    intent.putExtra("type","0");
                    intent.putExtra("typeData","不提醒");
                    setResult(2000, intent);
                }else{
                    rgbtn.setVisibility(View.VISIBLE);
                    setResult(RESULT_CANCELED);
                }
                break;
            default:
                break;
        }
    }
}
