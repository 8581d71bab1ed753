/*
 * Developer settings screen: each preference shows its stored value on open and, on change, writes
 * the new value through PreferenceWriter. The server host and the two quit checkboxes then post an
 * AppEvent and finish the screen. City, image quality, CSS and JS refresh their own summary or
 * text through handler messages 1 to 4. The network-debug toggle keeps a static flag, readable
 * through isNetDebugEnabled, that outlives this activity. Turning it on starts a log file and
 * pings the API host; turning it off stops the log and mails it with device and session details.
 */
package com.miredor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.miredor.api.ErrorHandler;
import com.miredor.event.AppEvent;
import com.miredor.log.file.LogFileWriter;
import com.miredor.model.Article;
import com.miredor.util.DeviceInfo;
import com.miredor.util.ImageConfig;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PingHelper;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.StringUtils;
import com.miredor.util.mail.MailSender;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 开发者选项
 */
public class DevelopperActivity extends PreferenceActivity {

    /**
     * Built once, when the class loads, from ErrorHandler.baseUrl with its http or https scheme
     * removed. The -c 4 option makes ping send four echo requests.
     */
    private static String pingCommand = "ping -c 4 " + ErrorHandler.baseUrl.replace("https://", "").replace("http://", "");
    /**
     * Static, so the checkbox shows the last setting each time the screen reopens within the same
     * process.
     */
    private static boolean netDebugEnabled = false;

    /**
     * The base summary is captured once, so each city change rewrites the current-city suffix
     * instead of appending another.
     */
    String citySummary;
    /**
     * 城市列表
     */
    ListPreference cityPreference;

    EditTextPreference imageQualityPreference;

    private EditTextPreference cssPreference;
    private EditTextPreference jsPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PingHelper is initialised before the net-debug toggle can start a ping.
        PingHelper.init();
        addPreferencesFromResource(R.xml.developper_preference);
        getListView().setBackgroundResource(R.color.white);

        //server
        String server = PreferenceReader.getString("SP_SERVER_HOST");
        if (StringUtils.isEmpty(server)) {
            // Only when no host was saved is the label derived from the built-in base URL. A URL
            // outside these cases leaves server empty, and the summary shows that.
            switch (ErrorHandler.baseUrl) {
                case "https://api.news.example":
                    server = "release";
                    break;
                case "http://apipre.news.example":
                    server = "pre_release";
                    break;
                case "http://apibeta.news.example":
                    server = "beta";
                    break;
                case "http://203.0.113.236:8580":
                    server = "236";
                    break;
                case "http://203.0.113.208:8580":
                    server = "208";
                    break;
                case "http://203.0.113.213:8580":
                    server = "213";
                    break;
                default:
                    break;
            }
        }
        ListPreference serverHostPreference = (ListPreference) findPreference("serverHost");
        serverHostPreference.setValue(server);
        serverHostPreference.setSummary(serverHostPreference.getSummary() + " 当前:" + server);
        // Returning true from a change listener lets the preference store the new value; false
        // rejects it.
        serverHostPreference.setOnPreferenceChangeListener(this::onServerHostChanged);

        String cityHost = PreferenceReader.getString("SP_DEVELOP_LOCATE_CITY");
        if (TextUtils.isEmpty(cityHost)) {
            cityHost = "上海市";
        }
        cityPreference = (ListPreference) findPreference("cityHost");
        cityPreference.setValue(cityHost);
        // The cast assumes the summary is a String.
        citySummary = (String) cityPreference.getSummary();
        cityPreference.setSummary(citySummary + " 当前:" + cityHost);
        cityPreference.setOnPreferenceChangeListener(this::onCityChanged);

        CheckBoxPreference forceQuit = (CheckBoxPreference) findPreference("force_quit");
        // Both quit checkboxes start unchecked on every open, so any tick fires its listener.
        forceQuit.setChecked(false);
        forceQuit.setOnPreferenceChangeListener(this::onForceQuitChanged);

        CheckBoxPreference normalQuit = (CheckBoxPreference) findPreference("normal_quit");
        normalQuit.setChecked(false);
        normalQuit.setOnPreferenceChangeListener(this::onNormalQuitChanged);

        //noImage
        CheckBoxPreference noImage = (CheckBoxPreference) findPreference("image_mode");
        // Image mode is not applied here; only its stored state is shown.
        noImage.setChecked(PreferenceReader.getBoolean("SP_DEVELOP_NO_IMAGE"));

        noImage.setOnPreferenceChangeListener(DevelopperActivity::onImageModeChanged);

        //set image quality
        imageQualityPreference = (EditTextPreference) findPreference("img_quality");
        // Defaults to 40 when no quality was saved.
        int imageQuality = PreferenceReader.getInt("SP_DEVELOP_IMAGE_QUALITY", 40);
        imageQualityPreference
                .setSummary(String.format(getString(R.string.image_quality), imageQuality));
        imageQualityPreference.setOnPreferenceChangeListener(this::onImageQualityChanged);

        cssPreference = (EditTextPreference) findPreference("css");
        // The text boxes are filled with the remote CSS and JS currently in use.
        cssPreference.setText(Article.getRemoteCss());

        jsPreference = (EditTextPreference) findPreference("js");
        jsPreference.setText(Article.getRemoteJs());

        cssPreference.setOnPreferenceChangeListener(this::onCssChanged);
        jsPreference.setOnPreferenceChangeListener(this::onJsChanged);

        CheckBoxPreference netDebug = (CheckBoxPreference) findPreference("net_debug");
        netDebug.setChecked(netDebugEnabled);
        netDebug.setOnPreferenceChangeListener(this::onNetDebugChanged);
    }

    /**
     * Saves the host, posts event 30001 and closes the screen; the force-quit checkbox posts the
     * same event.
     */
    final boolean onServerHostChanged(Preference preference, Object o) {
        PreferenceWriter.put("SP_SERVER_HOST", String.valueOf(o));
        EventBus.getDefault().post(new AppEvent(30001));
        finish();
        return true;
    }

    /**
     * The summary update goes through the handler on the main looper, so it runs after this
     * callback returns.
     */
    final boolean onCityChanged(Preference preference, Object o) {
        PreferenceWriter.put("SP_DEVELOP_LOCATE_CITY", String.valueOf(o));
        Message message = new Message();
        message.what = 1;
        message.obj = o;
        handler.sendMessage(message);
        return true;
    }

    final boolean onForceQuitChanged(Preference preference, Object o) {
        EventBus.getDefault().post(new AppEvent(30001));
        this.finish();
        return true;
    }

    final boolean onNormalQuitChanged(Preference preference, Object o) {
        EventBus.getDefault().post(new AppEvent(30000));
        this.finish();
        return true;
    }

    /**
     * Static, because it uses no activity state. The inverse of the checked value is passed to the
     * image loader call.
     */
    static boolean onImageModeChanged(Preference preference, Object o) {
        PreferenceWriter.put("SP_DEVELOP_NO_IMAGE", o);
        com.nostra13.universalimageloader.b.h_2.a().a(!((Boolean) o).booleanValue());
        return true;
    }

    final boolean onImageQualityChanged(Preference preference, Object o) {
        try {
            // Non-numeric input throws here and returns false, so nothing is saved. For example,
            // 60 is stored as 60 and sets qualityParam to q60.
            int quality = Integer.valueOf(o.toString());
            PreferenceWriter.put("SP_DEVELOP_IMAGE_QUALITY", quality);
            ImageConfig.qualityParam = "q" + o;
            Message message = new Message();
            message.what = 2;
            message.obj = o;
            handler.sendMessage(message);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the CSS text, then message 3 writes it back into the text box.
     */
    final boolean onCssChanged(Preference preference, Object o) {
        try {
            PreferenceWriter.put("SP_DEVELOP_CSS", o.toString());
            Message message = new Message();
            message.what = 3;
            message.obj = o;
            handler.sendMessage(message);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same flow as onCssChanged, using SP_DEVELOP_JS and message 4.
     */
    final boolean onJsChanged(Preference preference, Object o) {
        try {
            PreferenceWriter.put("SP_DEVELOP_JS", o.toString());
            Message message = new Message();
            message.what = 4;
            message.obj = o;
            handler.sendMessage(message);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 开启时记录网络日志并 ping 服务器，关闭时发送调试邮件
     */
    private boolean onNetDebugChanged(Preference preference, Object o) {
        // The cast assumes the value is a Boolean, as a checkbox supplies.
        netDebugEnabled = (Boolean) o;
        if (netDebugEnabled) {
            // The log path is fixed, and sendDebugMail and showMailResult use the same path.
            LogFileWriter.start("/sdcard/news_net.log");
            // Ping output reaches onPingResult, which appends it to this same log file.
            PingHelper.getInstance().execute(pingCommand, 0, this::onPingResult);
        } else {
            // The writer is stopped before the mail chain attaches the same file.
            LogFileWriter.stop();
            ToastUtils.show("正在发送网络调试邮件到开发者邮箱", ToastUtils.ToastType.NORMAL_POINT);

            //发送邮件
            rx.b_2.a(this::onDebugMailRequested)
                    .b(rx.g.a_2.a())
                    .a(rx.a.b.a_2.a()).a(this::handleMailResult);

        }
        return true;
    }

    /**
     * The two codes are ignored; only non-empty output is written.
     */
    final void onPingResult(int retCode, int code, List response) {
        if (response != null && !response.isEmpty()) {
            pingHosts(response);
        }
    }

    /**
     * Runs sendDebugMail for the subscriber that the mail chain supplies.
     */
    final void onDebugMailRequested(rx.f_2 subscriber) {
        sendDebugMail(subscriber);
    }

    /**
     * Receives the send result from the chain and casts it to Boolean.
     */
    private void handleMailResult(Object o) {
        showMailResult((Boolean) o);
    }

    /**
     * The Boolean from sender.send goes to the subscriber and then reaches handleMailResult.
     */
    public void sendDebugMail(rx.f_2<Object> subscriber) {
        MailSender sender = new MailSender(false);
        File logFile = new File("/sdcard/news_net.log");
        subscriber.a(sender.send("网络DEBUG", buildNetDebugInfo(), "netdebug@mail.example", logFile));
        subscriber.a();
    }

    /**
     * Builds an HTML body, using br tags as line breaks, from network, device and push client
     * details.
     */
    public String buildNetDebugInfo() {
        StringBuilder sb = new StringBuilder("网络调试信息:<br/><br/>");
        sb.append("网络运营商:").append(NetworkUtils.getOperator()).append("<br/>").append("网络类型：")
                .append(NetworkUtils.getNetworkType()).append("<br/>").append("接入点：")
                .append(NetworkUtils.getApn()).append("<br/><br/>").append("IMEI：")
                .append(DeviceInfo.getImei()).append("<br/>").append("IMSI：")
                .append(DeviceInfo.getImsi()).append("<br/>").append("DeviceModle：")
                .append(DeviceInfo.getModel()).append("<br/>").append("AndroidID：")
                .append(DeviceInfo.getAndroidId()).append("<br/>").append("AndroidVersion：")
                .append(DeviceInfo.getAndroidVersion() + "").append("<br/>").append("ClientID：")
                .append(PushManager.getInstance().getClientid(DevelopperActivity.this)).append("<br/><br/>");
        // The session, account and device ids are added only when a session is logged in.
        if (ErrorHandler.getInstance().isLoggedIn()) {
            sb.append("SessionID：").append(ErrorHandler.getInstance().getSession().getSession_id()).append("<br/>")
                    .append("AccountID：").append(ErrorHandler.getInstance().getSession().getAccount_id())
                    .append("<br/>").append("DeviceID：").append(ErrorHandler.getInstance().getSession().getDevice_id())
                    .append("<br/>");
        }
        return sb.toString();
    }

    public void showMailResult(Boolean sended) {
        if (sended) {
            ToastUtils.show("邮件发成功", ToastUtils.ToastType.SUCCESS);
            File log = new File("/sdcard/news_net.log");
            // The log file is deleted only after a successful send. On failure it stays for manual
            // sending.
            log.delete();
        } else {
            ToastUtils.show("邮件发送失败，请手动将log发送至开发者邮箱", ToastUtils.ToastType.ERROR);
        }
    }


    /**
     * Lets other code check whether network debugging is on without this activity being open.
     */
    public static boolean isNetDebugEnabled() {
        return netDebugEnabled;
    }

    /**
     * Created with the activity on the main thread. Message what 1 to 4 select which preference to
     * update from msg.obj.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    cityPreference.setSummary(citySummary + " 当前:" + msg.obj);
                    break;
                case 2:
                    imageQualityPreference.setSummary(String.format(
                            getString(R.string.image_quality), msg.obj));
                    break;
                case 3:
                    cssPreference.setText(msg.obj.toString());
                    break;
                case 4:
                    jsPreference.setText(msg.obj.toString());
                    break;
            }

            // Cases other than 1 to 4 fall through to the default handling only.
            super.handleMessage(msg);
        }

    };

    /**
     * Writes a block of two blank lines, the ping command, each output line and an end marker to
     * the log, all in one write.
     */
    private void pingHosts(List<String> hosts) {
        StringBuilder sb = new StringBuilder("\n\n");
        appendLine(sb, pingCommand);
        rx.b_2.a(hosts).a(line -> appendLine(sb, line));
        sb.append("-----------------PING  END---------------").append("\n\n");

        // The text is turned into bytes with the platform default charset.
        LogFileWriter.write(sb.toString().getBytes());
    }

    private static void appendLine(StringBuilder sb, String txt) {
        sb.append(txt).append('\n');
    }
}
