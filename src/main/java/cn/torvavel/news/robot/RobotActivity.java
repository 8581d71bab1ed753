/*
 * Runs a chat-style news assistant screen whose conversation lives in contentList, a list shared
 * with RobotContentAdapter. On start it fetches prompt data. That data adds an optional hint to
 * the list and fills a horizontal row of quick-prompt tabs. A query can be typed or spoken with a
 * press-and-hold button. Either way sendQuery appends it, refreshes the adapter and fires a
 * search, whose result or error line is appended after it. Tapping a tab of content type 3, 4 or 5
 * fetches an article and appends it with a view type chosen from that content type. Spoken
 * fragments are gathered per result "sn" value while a timed dialog is shown, and are sent only
 * after the last result arrives and the dialog is gone.
 */
package cn.torvavel.news.robot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.robot.adapter.PromptAdapter;
import cn.torvavel.news.robot.adapter.RobotContentAdapter;
import cn.torvavel.news.robot.bean.ArticleResponse;
import cn.torvavel.news.robot.bean.PromptResponse;
import cn.torvavel.news.robot.bean.PromptTabBean;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;
import cn.torvavel.news.robot.request.ArticleDetailRequest;
import cn.torvavel.news.robot.request.PromptRequest;
import cn.torvavel.news.robot.request.SearchRequest;
import cn.torvavel.news.robot.tts.TextFormatter;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own touch listener for the input box and the press-to-talk button, and as the
 * UrlCallback the content adapter uses to open links.
 */
public class RobotActivity extends DailyActivity implements View.OnTouchListener, UrlCallback {
    @BindView(R.id.robot_top_recyler)
    RecyclerView mRecyler;
    @BindView(R.id.robot_tab_bottom_recyler)
    RecyclerView mRecylerTab;
    @BindView(R.id.robot_bottom_normal_layout)
    RelativeLayout normalLayout;
    @BindView(R.id.robot_bottom_audio_layout)
    LinearLayout audioLayout;
    @BindView(R.id.robot_bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.robot_input_edit)
    EditText mEdit;
    @BindView(R.id.robot_press_btn)
    TextView pressBtn;

    private SpeechRecognizer speechRecognizer; // 语音识别对象

    /**
     * Holds recognized text per result "sn" value, kept in first-insertion order by the
     * LinkedHashMap; a repeated sn replaces its text in place, and a null sn is a valid key. It is
     * cleared by startVoiceInput.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * onResult handles only "json" and "plain"; with "json" each result goes through parseResult.
     */
    private String resultFormat = "json";
    /**
     * Used only by the "plain" branch of onResult, and emptied at the start of each voice session.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    private int sessionId = 0;
    /**
     * Copied from each onResult; handleRecognizedText sends nothing while it is false.
     */
    private boolean isLastResult = false;
    /**
     * Y of the ACTION_DOWN on the press button; a vertical move of more than 100 px from here
     * cancels the session.
     */
    private float pressStartY;
    private AlertDialog voiceDialog;
    private TextView timeText;
    private LinearLayout audioErrorLayout;

    /**
     * Seconds shown in the dialog; reset to 0 by hideVoiceDialog.
     */
    private int elapsedSeconds = 0;
    /**
     * Baseline gap between screen height and visible frame bottom, captured on the first layout
     * pass only and used to offset later padding.
     */
    private int keyboardHeight;
    private boolean firstLayout = true;

    private RobotContentAdapter contentAdapter;
    private PromptAdapter promptAdapter;

    private List<RobotContentBean> contentList = new ArrayList<>();
    private List<PromptTabBean> promptTabs;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second from startVoiceInput until hideVoiceDialog or onDestroy removes it.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Reposting before the check keeps the tick alive even when no dialog is showing; only
            // removeCallbacks stops it.
            handler.postDelayed(timerTask, 1000);
            if (voiceDialog != null && voiceDialog.isShowing()) {
                // Post-increment, so the first tick shows " 00:00" and leaves the counter at 1.
                timeText.setText(formatTime(elapsedSeconds++));
                // After the tick that shows " 00:58" the counter hits 59, so recording stops and
                // the dialog closes as completed.
                if (elapsedSeconds >= 59) {
                    speechRecognizer.stopListening();
                    hideVoiceDialog(true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the keyboard listener and the prompt callback read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_robot_activity);
        ButterKnife.bind(this);
        loadPrompts();
        initSpeechRecognizer();
        View rootView = getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = createKeyboardListener(rootView, bottomLayout);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Runs on every layout pass of the root view and keeps the bottom bar padded above the soft
     * keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View rootView, View targetView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                // Example: screen height 2340 and visible frame bottom 1440 give a gap of 900.
                int keyboardHeight = screenHeight - r.bottom;
                // Any gap of zero or more counts as visible; only a negative gap takes the reset
                // branch.
                boolean isKeyboardVisible = keyboardHeight >= 0;
                // Only the first pass sets the baseline, so it reflects the layout before any
                // keyboard shows.
                if (firstLayout) {
                    firstLayout = false;
                    RobotActivity.this.keyboardHeight = keyboardHeight;
                }
                if (isKeyboardVisible) {
                    if (targetView.getPaddingBottom() != keyboardHeight) {
                        // A negative baseline means the frame bottom lay below heightPixels, so it
                        // is subtracted: baseline -120 and gap 780 give padding 900. Otherwise the
                        // raw gap is used.
                        targetView.setPadding(0,0,0,RobotActivity.this.keyboardHeight < 0 ? keyboardHeight - RobotActivity.this.keyboardHeight : keyboardHeight);
                    }
                } else {
                    if (targetView.getPaddingBottom() != 0) {
                        targetView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * initView is called only from here, so the tabs and touch listeners exist only after a
     * non-null successful response. An error only shows a toast.
     */
    private void loadPrompts() {
        new PromptRequest(new SimpleApiCallback<PromptResponse>() {
            @Override
            public void onSuccess(PromptResponse promptResponse) {
                if (promptResponse != null) {
                    if (!TextUtils.isEmpty(promptResponse.hint)) {
                        // Added before initView builds the adapter, so the hint is the first
                        // conversation item.
                        contentList.add(new RobotContentBean(promptResponse.hint, 100));
                    }
                    promptTabs = promptResponse.elements;
                    initView();
                }
            }

            @Override
            public void onError(String errorMsg, int httpCode) {
                ToastUtil.showTextToast(getActivity(), errorMsg);
            }
        }).setTag(this).exe();
    }

    /**
     * Parameters are set once and reused by every later startListening call.
     */
    private void initSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
        speechRecognizer.setParameter("cloud_grammar", null);
        speechRecognizer.setParameter("subject", null);
        speechRecognizer.setParameter("result_type", "json");
        speechRecognizer.setParameter("engine_type", "cloud");
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("vad_bos", "10000");
        speechRecognizer.setParameter("vad_eos", "10000");
        speechRecognizer.setParameter("asr_ptt", "1");
    }

    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };

    /**
     * Passed to startListening; its callbacks drive the dialog and the final send.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            //音量改变回调
        }

        @Override
        public void onEndOfSpeech() {
            // Ending speech shows the dialog's error layout and stops listening, but leaves the
            // dialog open.
            stopVoiceInput();
        }

        @Override
        public void onBeginOfSpeech() {
            // 开始说的时候
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Stored before parsing so handleRecognizedText sees this result's flag.
            isLastResult = isLast;
            if (resultFormat.equals("json")) {
                parseResult(result);
            } else if (resultFormat.equals("plain")) {
                resultBuffer.append(result.getResultString());
                handleRecognizedText(resultBuffer.toString());
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // These three codes close the dialog as not completed with a network toast; any other
            // error keeps the dialog open with its error layout shown.
            if (speechError.getErrorCode() == 20001 || speechError.getErrorCode() == 20003 || speechError.getErrorCode() == 20002) {
                hideVoiceDialog(false);
                ToastUtil.showTextToast(getActivity(), "网络不给力");
            } else {
                stopVoiceInput();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    @OnClick({R.id.robot_audio_btn, R.id.robot_send_btn, R.id.robot_sofoinput_btn})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener set by the binding.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.robot_audio_btn) {
            // Switches the bottom bar to the press-to-talk layout; the soft-input button switches
            // it back.
            normalLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            DensityUtils.hideSoftInput(mEdit);
        } else if (view.getId() == R.id.robot_send_btn) {
            sendQuery(mEdit.getText().toString());
            mEdit.setText("");
        } else if (view.getId() == R.id.robot_sofoinput_btn) {
            normalLayout.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            DensityUtils.hideSoftInput(mEdit);
        }
    }

    /**
     * The content list is built first, so the hint already in contentList shows at once.
     */
    private void initView() {
        initContentList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerTab.setLayoutManager(manager);
        promptAdapter = new PromptAdapter(promptTabs);
        mRecylerTab.setAdapter(promptAdapter);
        promptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes promptTabs, the same list given to the adapter.
                PromptTabBean item = promptTabs.get(position);
                int contentType = item.getContent_type();
                // Other content types only log the click below and append nothing.
                if (contentType == 3 || contentType == 4 || contentType == 5) {
                    requestArticle(item);
                }
                Analytics.newBuilder(getActivity(), "100036", "AppContentClick", false)
                        .setEventName("点击底部快捷按钮")
                        .setObjectID(String.valueOf(item.getId()))
                        .setObjectName(item.getRecommend_content())
                        .setPageType("机器人资讯页")
                        .setUrl(item.getUrl())
                        .build()
                        .send();
            }
        });
        // Attached only here, so until prompts load the edit box and press button get no onTouch
        // handling.
        mEdit.setOnTouchListener(this);
        pressBtn.setOnTouchListener(this);
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.robot_press_btn) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    int x = (int) motionEvent.getY();
                    pressStartY = motionEvent.getY();
                    // When permission is denied the press only requests it; no session starts, and
                    // the user presses again once it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                        requestMicPermission();
                    } else {
                        startVoiceInput();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // 手指移出按钮区域则取消识别
                    if ((int) Math.abs(motionEvent.getY() - pressStartY) > 100) {
                        speechRecognizer.cancel();
                        hideVoiceDialog(false);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    int x = (int) motionEvent.getY();
                    // Stopping and then hiding the dialog clears both conditions that hold back
                    // the send, so the final result can go out.
                    speechRecognizer.stopListening();
                    hideVoiceDialog(true);
                    break;
                }
            }
            return true;
        } else if (view.getId() == R.id.robot_input_edit) {
            focusInput();
        }
        return false;
    }

    private void startVoiceInput() {
        // hideVoiceDialog nulls the dialog, so each new session after a hide builds a fresh one.
        if (voiceDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.module_robot_audio_dialog, null);
            builder.setView(dialogView);
            voiceDialog = builder.create();
            voiceDialog.setCanceledOnTouchOutside(false);
            voiceDialog.setCancelable(false);
            voiceDialog.show();
            // The lookups come after show(), once the dialog content is installed.
            timeText = voiceDialog.findViewById(R.id.robot_dialog_time_tv);
            audioErrorLayout = voiceDialog.findViewById(R.id.audio_error_dialog_layout);
            Window window = voiceDialog.getWindow();
            // A transparent, full-window dialog lets the inflated layout alone decide what covers
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        handler.post(timerTask);
        // Old text is cleared before listening so fragments from a previous session never join the
        // new query.
        resultBuffer.setLength(0);
        resultMap.clear();
        sessionId = speechRecognizer.startListening(recognizerListener);
    }

    /**
     * Keeps the dialog open with the error layout visible; a release, move, pause or the timer
     * hides it later.
     */
    private void stopVoiceInput() {
        if (voiceDialog != null) {
            audioErrorLayout.setVisibility(View.VISIBLE);
            speechRecognizer.stopListening();
        }
    }

    private void hideVoiceDialog(boolean isCompleted) {
        if (voiceDialog != null && voiceDialog.isShowing()) {
            voiceDialog.dismiss();
            // Nulled so the next press rebuilds the dialog and its timeText and audioErrorLayout.
            voiceDialog = null;
        }
        // The counter and timer are reset even when no dialog is showing.
        elapsedSeconds = 0;
        handler.removeCallbacks(timerTask);
    }

    /**
     * Example: 75 seconds gives " 01:15", with a leading space.
     */
    private String formatTime(long seconds) {
        return String.format(" %02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Each partial result is stored under its sn and the whole map is rejoined. With "1"→"hello"
     * and "2"→" world" the text is "hello world". If sn "2" comes again with " there", it becomes
     * "hello there".
     */
    private void parseResult(RecognizerResult recognizerResult) {
        String text = TextFormatter.parseText(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // optString yields an empty string when "sn" is absent; if the JSON fails to parse, sn
            // stays null and that null key is used.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);
        // A fresh local buffer; the field with the same name is only used by the "plain" branch.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        handleRecognizedText(resultBuffer.toString());
    }

    private void handleRecognizedText(String text) {
        // Nothing is sent while the dialog is open or the recognizer is still listening. The query
        // goes out only once recording has ended and the last result of the session has arrived.
        if (!isLastResult || (voiceDialog != null && voiceDialog.isShowing()) || speechRecognizer.isListening()) {
            return;
        }

        // Strips one trailing Chinese full stop: "X。" becomes "X".
        if (!TextUtils.isEmpty(text)) {
            String lastChar = text.substring(text.length() - 1);
            if (lastChar.contains("。")) {
                text = text.substring(0, text.length() - 1);
            }
        }

        sendQuery(text);

    }

    private void sendQuery(String text) {
        // Whitespace-only input is ignored, but the untrimmed text is what gets logged, shown and
        // searched.
        if (TextUtils.isEmpty(text.trim())) return;
        Analytics.newBuilder(this,"A0013","Search",false)
                .setEventName("点击输入查询词")
                .setSearchWord(text)
                .setPageType("机器人资讯页")
                .build()
                .send();
        // The query is shown in the list before the search starts.
        contentList.add(new RobotContentBean(text, 101));
        // If the prompt load failed, no adapter exists yet, so one is built here.
        if (contentAdapter == null) {
            initContentList();
        }
        contentAdapter.notifyDataSetChanged();
        searchContent(text);
    }

    /**
     * contentList is shared with the adapter; every update elsewhere is an add followed by
     * notifyDataSetChanged.
     */
    private void initContentList() {
        mRecyler.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new RobotContentAdapter(contentList);
        contentAdapter.setListener(this);
        mRecyler.setAdapter(contentAdapter);
        // On a finger lift, the keyboard hides unless the touch lands on a direct child of a row.
        // Returning false lets the touch still reach the items.
        mRecyler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (childView == null) {
                        DensityUtils.hideSoftInput(mEdit);
                    } else if (childView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) childView;
                        int childCount = group.getChildCount();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        View targetView = null;
                        // Children are checked from last to first, and raw screen coordinates are
                        // compared with getLocationOnScreen bounds.
                        for (int i = childCount - 1; i >= 0; i--) {
                            View child = group.getChildAt(i);
                            int[] location = new int[2];
                            child.getLocationOnScreen(location);
                            if (x >= location[0] && x <= location[0] + child.getMeasuredWidth() &&
                                    y >= location[1] && y <= location[1] + child.getMeasuredHeight()) {
                                targetView = child;
                                break;
                            }
                        }
                        if (targetView == null) {
                            DensityUtils.hideSoftInput(mEdit);
                        }
                        return false;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    /**
     * On success the keyboard hides. A non-null result adds a fixed intro line and then the result
     * retyped to 103; a null result adds the no-result line instead.
     */
    private void searchContent(String text) {
        new SearchRequest(new SimpleApiCallback<RobotContentBean>() {
            @Override
            public void onSuccess(RobotContentBean robotContentBean) {
                DensityUtils.hideSoftInput(mEdit);
                if (robotContentBean != null) {
                    contentList.add(new RobotContentBean(getString(R.string.robot_search_content), 100));
                    robotContentBean.type = 103;
                    contentList.add(robotContentBean);
                } else {
                    contentList.add(new RobotContentBean(getString(R.string.robot_search_null), 100));
                }
                contentAdapter.notifyDataSetChanged();
                scrollToBottom();
            }

            @Override
            public void onError(String errorMsg, int httpCode) {
                showSearchError(httpCode);
            }
        }).setTag(this).exe(text);
    }

    /**
     * Shows the keyboard, then scrolls to the last item 200 ms later rather than at once.
     */
    private void focusInput() {
        DensityUtils.showSoftInput(mEdit);
        mEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 200);

    }

    private void showSearchError(int httpCode) {
        String message = null;
        // These four codes show a network message; any other code gives the no-result string,
        // including the 0 passed by requestArticle.
        if (httpCode == 400503 || httpCode == 400504 || httpCode == 400502 || httpCode == 300404) {
            message = "网络不给力";
        } else {
            message = getString(R.string.robot_search_null);
        }
        // Needs contentAdapter built, since it appends and refreshes directly.
        mEdit.setText("");
        DensityUtils.hideSoftInput(mEdit);
        contentList.add(new RobotContentBean(message, 100));
        contentAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Guards the calls that can run before any adapter exists.
        if (contentAdapter != null) {
            mRecyler.scrollToPosition(contentAdapter.getItemCount() - 1);
        }
    }

    /**
     * Both success and error first echo the tab text as a type-101 item, so the prompt sits above
     * its answer or error line.
     */
    private void requestArticle(PromptTabBean promptTabBean) {
        new ArticleDetailRequest(new SimpleApiCallback<ArticleResponse>() {
            @Override
            public void onSuccess(ArticleResponse response) {
                
                contentList.add(new RobotContentBean(promptTabBean.getRecommend_content(), 101));
                if (response != null && response.detail != null) {
                    RobotContentBean item = response.detail;
                    // Content type 4 gives 102 and 5 gives 104. Type 3 gives 102 for a SPECIAL doc
                    // and 200 otherwise, so a plain doc under type 3 becomes 200.
                    switch (promptTabBean.getContent_type()) {
                        case 4:
                            item.type = 102;
                            break;
                        case 5:
                            item.type = 104;
                            break;
                        case 3:
                            if (item.getDoc_type() == DocType.SPECIAL) {
                                item.type = 102;
                            } else {
                                item.type = 200;
                            }
                            break;

                    }

                    if (item != null) {
                        contentList.add(item);
                    }
                    DensityUtils.hideSoftInput(mEdit);
                    contentAdapter.notifyDataSetChanged();
                    scrollToBottom();
                } else {
                    showSearchError(0);
                }
            }

            @Override
            public void onError(String errorMsg, int httpCode) {
                contentList.add(new RobotContentBean(promptTabBean.getRecommend_content(), 101));
                showSearchError(httpCode);
            }
        }).setTag(this).exe(promptTabBean.getUrl(), promptTabBean.getContent_type());
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        // The top bar's title comes from the robot_content string.
        return ToolsBarHolderFactory.createDailyTopBar(container, this, getString(R.string.robot_content)).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) {
            // Cancelling before destroy ends any running session first.
            speechRecognizer.cancel(); 
            speechRecognizer.destroy();
        }
        if (handler != null) {
            // Stops the timer so no ticks run after the activity is gone.
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DensityUtils.hideSoftInput(mEdit);
        // Leaving the screen always closes the voice dialog as not completed and stops its timer.
        hideVoiceDialog(false);
    }

    /**
     * Only a denial gives feedback; a grant does nothing more, so voice input starts on the next
     * press.
     */
    public void requestMicPermission() { // 请求权限
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) { // 拒绝权限
                ToastUtil.showTextToast(getActivity(), "需要开启权限才能使用此功能");
            }

            @Override
            public void onGranted(boolean isAlreadyGranted) {
            }

            @Override
            public void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {

            }
        }, Permission.MICROPHONE_RECORD_AUDIO);
    }

    /**
     * Called by the content adapter when an item opens a link; the keyboard is hidden before
     * navigating.
     */
    @Override
    public void openUrl(String url) {
        DensityUtils.hideSoftInput(mEdit);
        Nav.fromContext(this).to(url);
    }
}
