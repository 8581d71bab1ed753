/*
 * Transparent pass-through activity started from a notification tap, which finishes itself within
 * onCreate. It routes to the audio page, or, for a push payload, to the main launcher with the
 * push serialized as JSON, and then reports a click event to Analytics. The audio flag is checked
 * first, so an intent that carries both extras goes to the audio page. The event id, page type and
 * event name start with the dialog values and are replaced by notification values for any push
 * type other than 6.
 */
package cn.torvavel.news.biz.core.ui.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.R
import cn.torvavel.news.biz.core.data.push.PushBody
import cn.torvavel.news.biz.core.nav.Nav
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.selrovel.core.utils.DensityUtils

/**
 * 点击通知后的跳转中转页
 */
class NotificationJumpActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_transparent)
        if (intent != null) {
            if (intent.getBooleanExtra("notification_click_from", false)) {
                //来自音频播放器通知栏跳转
                Nav.from(DensityUtils.getContext()).toPath("/audio.html")
            } else if (intent.getParcelableExtra<Parcelable>("push_data") != null) {
                //来自推送通知的跳转需要执行推送点击打开逻辑
                val pushBody = intent.getParcelableExtra<Parcelable>("push_data")
                // The extra is read again and must be a PushBody; any other Parcelable skips
                // straight to finish, with no navigation and no analytics.
                if (pushBody is PushBody) {
                    val bundle = Bundle().apply {
                        // Gson turns the Parcelable into a plain string extra for the launcher
                        // route.
                        putString("push_data", Gson().toJson(pushBody))
                        putString("style", "push")
                    }
                    Nav.from(this).setExtras(bundle).toPath("/launcher/main")


                    //推送通知点击事件埋点
                    var event_id = "710007"
                    var page_type = "弹框"
                    var event_name = "点击去领取"
                    var column_id: String? = null
                    var column_name: String? = null


                    // Only type 6 keeps the dialog values, and only type 6 can carry column data
                    // from red_packet_json.
                    if (pushBody.type != 6) {
                        event_id = "210007"
                        page_type = "通知栏"
                        event_name = "从通知栏中，点击推送文章"
                    } else {
                        val redPacketJson = pushBody.red_packet_json
                        if (redPacketJson != null) {
                            try {

                                val jsonParser = JsonParser()
                                val jsonElement =
                                    jsonParser.parse(pushBody.red_packet_json)
                                val jsonObject = jsonElement.asJsonObject
                                // The column fields come from scene_id and scene_name in the red
                                // packet JSON. Any runtime exception while reading them is caught here.
                                column_id = jsonObject["scene_id"].asString
                                column_name = jsonObject["scene_name"].asString

                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    val analyticsBuilder = Analytics.AnalyticsBuilder(
                        this,
                        event_id,
                        "Notification",
                        false
                    ).setEventName(event_name)
                        .setPageType(page_type)
                        .setOpenStyle("从推送打开")
                        .setNotificationId(pushBody.id.toString())
                        .setObjectId(pushBody.id.toString())
                    // Column fields are attached only when both were read as non-empty values, so
                    // a missing key or malformed JSON just leaves them off the event.
                    if (!TextUtils.isEmpty(column_id) && !TextUtils.isEmpty(column_name)) {
                        analyticsBuilder.setColumnId(column_id)
                        analyticsBuilder.setColumnName(column_name)
                    }
                    analyticsBuilder.build().send()


                }
            }
        }
        // Called on every path, including a null intent, so the activity closes right after
        // dispatching.
        finish()
    }


}
