/*
 * A Runnable that compresses a captured bitmap to JPEG, turns the bytes into a hex string, parses
 * that string into a HandResponse and reads one gesture's probability from it. The constructor's
 * mode picks the gesture. If the score is above 0.9, it sends a message with what = 2 to the given
 * Handler; otherwise nothing is sent.
 */
package cn.torvavel.ar.handrecognition;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.torvavel.ar.bean.HandResponse;
import cn.torvavel.ar.BytesEncoder;
import cn.torvavel.ar.json.JsonParser2;

import com.selrovel.core.utils.LogUtil2;

import java.io.ByteArrayOutputStream;

public class HandRecognizeTask implements Runnable {
    private static final int TYPE_ONE_HAND_HEART = 1;
    private static final int TYPE_VICTORY = 2;
    private static final int TYPE_SIX = 3;
    private static final int TYPE_GUN = 4;
    private Bitmap mBitmap;
    private Handler mHandler;
    private int mode;


    public HandRecognizeTask(Bitmap bitmap, Handler mHandler, int mode) {
        this.mBitmap = bitmap;
        this.mHandler = mHandler;
        this.mode = mode;
    }

    private void parseHandResponse(HandResponse handResponse) {
        LogUtil2.d("easy_ar", "parseHandBean_result::" + handResponse);
        // Each level of the response is null-checked before the class scores are read, so a
        // partial or failed parse ends here without any message.
        if (handResponse != null && handResponse.getResult() != null && handResponse.getResult().getHand() != null && handResponse.getResult().getHand().getClassX()!=null) {
            LogUtil2.d("easy_ar", "返回手势成功,开始判断手势是否可用" + handResponse.toString());

            // Pick the probability of the gesture matching the current mode
            double ruleGun;
            // TYPE_SIX has no case of its own. It and any unknown mode fall to the default branch
            // and use the six-gesture score.
            switch (mode) {
                case TYPE_ONE_HAND_HEART:
                    ruleGun = handResponse.getResult().getHand().getClassX().getOnehandheart();
                    break;
                case TYPE_VICTORY:
                    ruleGun = handResponse.getResult().getHand().getClassX().getVictory();
                    break;
                case TYPE_GUN:
                    ruleGun = handResponse.getResult().getHand().getClassX().getGun();
                    break;
                default:
                    ruleGun = handResponse.getResult().getHand().getClassX().getSix();
                    break;
            }
            // The comparison is strict: a score of exactly 0.9 sends nothing, while 0.95 sends one
            // message.
            if (ruleGun > 0.9) {
                LogUtil2.d("easy_ar", "判断手势可用");
                Message message = Message.obtain();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void run() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compression runs before the try block, so an exception here is neither caught nor logged
        // by this method.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        try {
            LogUtil2.d("easy_ar", "从surface获取bytes数据成功");
            BytesEncoder encoder = new BytesEncoder();
            String bytes = encoder.bytesToHexString(byteArray);
            LogUtil2.d("easy_ar", "data:" + bytes.toString());
            // A thrown parse error is only logged by the catch below. A null result still reaches
            // parseHandResponse, which ignores it.
            HandResponse handResponse = JsonParser2.parse(bytes, HandResponse.class);
            if (handResponse != null) {
                LogUtil2.d("easy_ar", "解析手势接口返回数据成功" + handResponse.toString());
            }
            parseHandResponse(handResponse);
        } catch (Exception e) {
            LogUtil2.d("easy_ar", "解析HandResponse失败:" + e.getMessage());
            e.printStackTrace();
        }

    }


}
