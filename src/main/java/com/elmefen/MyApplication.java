/*
 * Sets up the application process. The saved language is applied to the base context at attach
 * time and again on every configuration change. onCreate initializes crash reporting, allowing
 * uploads only from the main process, which it identifies by comparing the name in
 * /proc/<pid>/cmdline with the package name. It then pre-initializes analytics and completes
 * analytics initialization only once a stored privacy-consent flag is true.
 */
package com.elmefen;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.util.LocaleHelper;
import app.util.PrefsHelper;
import app.util.UmengInitializer;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {
    public static String processName = "";
    private static Context appContext;

    public static boolean isTestMode(){
        return false;
    }

    /**
     * Reads /proc/<pid>/cmdline, whose first entry is the process name followed by NUL bytes; trim
     * removes those because it strips every character up to U+0020. Returns null on any failure,
     * and the reader is closed in every case.
     */
    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before super stores it, so the Application's resources use the
        // saved language from the start.
        super.attachBaseContext(LocaleHelper.applyLocaleToContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 重新应用语言到 Application Context
        LocaleHelper.applyLocaleToContext(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // 注意：这个参数一定传入上下文的包名。
        // 传null或其他字符串将无法决定进程切换。
        String packageName = appContext.getPackageName();
        // 获取进程号
        int pid = android.os.Process.myPid();
        // 获取进程
        String processName = readProcessName(pid);
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Only the process whose name equals the package name uploads crash reports; a process
        // named "<package>:remote" does not, and an unreadable name (null) counts as the uploader.
        boolean isUploadProcess = processName == null || processName.equals(packageName);
        strategy.setUploadProcess(isUploadProcess);
        // 参数1是Application，参数2是自己的appId，参数3是否开启debug
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", debugMode, strategy);
        initAnalytics();
    }

    /**
     * Field initializers run during construction, before onCreate, so debugMode is already false
     * when initCrashReport reads it.
     */
    private boolean debugMode = false;


    private void initAnalytics() {
        PrefsHelper sp = new PrefsHelper(this, "bdia");
        UMConfigure.setLogEnabled(true);
        UmengInitializer.preInitUmeng(this);
        // 通过sp判断是否同意隐私政策
        if (!(Boolean) sp.get("isPrivacy", false)) {
            return;
        }
        // 主进程在子线程中初始化
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UmengInitializer.initUmeng(getApplicationContext());
                }
            }).start();
        } else {
            UmengInitializer.initUmeng(getApplicationContext());
        }
    }

}
