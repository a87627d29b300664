/*
 * Reads a QR code either live through the camera or from an image picked on the device, then acts
 * on the decoded text. With no flag extra, the text is opened as a page in WebViewActivity. With
 * flag "flight", the text is returned to the caller as a JSON string and this screen finishes. The
 * CaptureHelper built in initViews is driven by this activity's lifecycle and touch callbacks, so
 * onResume, onPause, onDestroy and onTouchEvent all rely on initViews having run in onCreate.
 * Request code 112 marks the image pick and 99 the camera permission result.
 */
package com.elmefen;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import util.ImageUtil;

import com.blankj.utilcode.util.BarUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanCodeActivity extends BaseActivity implements OnCaptureCallback, View.OnClickListener {
    private CaptureHelper scanner;
    /**
     * Passed to playBeep, so scans make no beep sound; vibration is enabled instead.
     */
    private boolean isBeepEnabled = false;
    private ImageView backButton;
    private TextView albumText;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View scanContainer;
    private String flag;

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.t1);
        TextView titleText = findViewById(R.id.x1);
        titleText.setText(R.string.J0);
        backButton = findViewById(R.id.R);
        backButton.setOnClickListener(this);
        albumText = findViewById(R.id.S);
        albumText.setVisibility(View.VISIBLE);
        albumText.setOnClickListener(this);
        surfaceView = findViewById(R.id.l1);
        viewfinderView = findViewById(R.id.s2);
        scanContainer = findViewById(R.id.T);
        // The lifecycle and touch methods below all use this field, so it must be created and its
        // onCreate called here first.
        scanner = new CaptureHelper(this, surfaceView, viewfinderView, scanContainer);
        scanner.onCreate();
        scanner.vibrate(true)
                .fullScreenScan(true)
                .supportZoom(true)
                .playBeep(isBeepEnabled)
                .setOnCaptureCallback(this);
    }

    @Override
    protected void applyStatusBarMargin() {
        super.applyStatusBarMargin();
        Toolbar toolbar = findViewById(R.id.t1);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
    }

    /**
     * Handles a decoded result from either source. Example: flag "flight" and text ABC give an
     * onResult extra holding a JSON object with code ABC and Name scanCodeResult. A non-null flag
     * other than "flight" does nothing and leaves the screen open. True is returned on every path.
     */
    @Override
    public boolean onResultCallback(String scanResult) {
        if (flag == null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", scanResult);
            startActivity(intent);
            finish();
        } else {
            if(flag.equals("flight")) {
                Map<String, Object> params = new HashMap<>();
                params.put("code", scanResult);
                params.put("Name", "scanCodeResult");
                JSONObject result = new JSONObject(params);
                Intent disIntent = new Intent();
                disIntent.putExtra("onResult", result.toString());
                setResult(RESULT_OK, disIntent);
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent means the picker returned nothing, so the result is ignored.
        if (requestCode == 112 && data != null) {
            //解析图片返回的数据
            Uri uri = data.getData();
            try {
                Bitmap bitmap = ImageUtil.loadBitmap(this, uri);
                //解析二维码
                String result = CodeUtils.parseQRCode(bitmap);
                // An empty decode and any exception from loading or decoding end in the same
                // failure toast, and the screen stays open.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                } else if (flag != null) {
                    onResultCallback(result);
                } else {
                    //启动浏览器
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webUrl", result);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.R) {
            this.onBackPressed();
        } else if (viewId == R.id.S) {
            // Asks any app that can supply an openable image to provide one. The chosen image
            // comes back in onActivityResult under code 112.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 112);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.C), true);
        setContentView(R.layout.j);

        Intent intent = getIntent();
        // The flag must be read before any result can arrive, because both result paths branch on
        // it.
        flag = intent.getStringExtra("flag");
        if(flag!=null) {
            if(flag.equals("flight")) {

            }
        }

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If permission is granted, the helper's onCreate runs again so capture can start. If it
        // is denied, a dialog tells the user to grant the camera permission in system settings.
        // The dialog cannot be dismissed by tapping outside it, and its button only closes it.
        if (requestCode == 99) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanner.onCreate();
            } else {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("请在手机的'设置-应用-授权管理'设置相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are passed to the helper so it can handle gestures such as the zoom enabled in
        // initViews.
        scanner.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
