/*
 * Edits a comment or a reply and hands it off without contacting the server itself. The prefilled
 * text, hint, replied-to comment and event tag come from intent extras, and closing returns the
 * current text as COMMENT_CONTENT. Sending posts AppEvent 50006 on EventBus, then waits for 50007
 * (finish) or 50008 (stop loading). The emoji panel and the soft keyboard share the bottom area.
 * onKeyboardVisibilityChanged stores the keyboard heights, switchPanel sizes the panel from them
 * and sets panelHeight before asking keyboardLayout to lay out again, and showKeyboardTask
 * re-requests the keyboard after 100 ms until a height above 0 is reported.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.miredor.emoji.EmojiPanel;
import com.miredor.event.AppEvent;
import com.miredor.manager.DataSyncManager;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBComment;
import com.miredor.util.KeyboardUtils;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.ScreenUtils;
import com.miredor.util.StringUtils;
import com.miredor.views.BindableView;
import com.miredor.views.KeyboardLayout;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

public class AddCommentActivity extends Activity implements View.OnClickListener,
        KeyboardLayout.SoftKeyboardListener {

    EditText contentEditText;
    private TextView commentCountText;
    private ImageView sendButton;
    private ImageView emojiButton;

    protected LoadingDialog loadingDialog;
    private ZBComment comment;

    private String eventTag;
    View rootLayout;
    EmojiPanel emojiPanel;
    private KeyboardLayout keyboardLayout;
    /**
     * Last stored soft keyboard height in pixels for each orientation. It stays 0 until it is
     * measured or switchPanel loads it from preferences, where the default is 200 dp.
     */
    private int keyboardHeight;
    private int landscapeKeyboardHeight;
    /**
     * True while the last reported keyboard height was above 0.
     */
    boolean keyboardShown;
    /**
     * Bottom space kept for the emoji panel. switchPanel(1) sets it to the keyboard height, and it
     * goes back to 0 on switchPanel(0), when the keyboard appears over a visible panel, or when
     * the keyboard closes with the panel hidden.
     */
    int panelHeight;

    private boolean paused;
    /**
     * Set when toggleEmojiPanel runs while the activity is paused, so that onResume restores focus
     * and the keyboard instead.
     */
    private boolean resumeFocusPending;

    private BindableView viewHelper;

    /**
     * Raised when showKeyboardTask is posted. It is cleared, and the task cancelled, once
     * onKeyboardVisibilityChanged reports a visible keyboard.
     */
    boolean showKeyboardPending;
    Runnable showKeyboardTask = new ShowKeyboardTask(
            this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because it sets the content view inside keyboardLayout and
        // every findViewById below depends on it.
        initViews();
        EventBus.getDefault().register(this);

        rootLayout = findViewById(R.id.rootLayout);
        final View addCommentTopLayout = findViewById(R.id.add_comment_top_layout);
        final TextView commentTitle = (TextView) findViewById(R.id.comment_title);
        contentEditText = (EditText) findViewById(R.id.content_editTxt);
        commentCountText = (TextView) findViewById(R.id.comment_number);
        final ImageView closeButton = (ImageView) findViewById(R.id.close_btn);
        sendButton = (ImageView) findViewById(R.id.send_btn);
        emojiButton = (ImageView) findViewById(R.id.emojiBtn);
        // The send and emoji buttons cannot take focus, so tapping them leaves focus in the text
        // field.
        sendButton.setFocusable(false);
        emojiButton.setFocusable(false);
        contentEditText.setFocusable(true);
        contentEditText.setFocusableInTouchMode(true);

        contentEditText.setOnTouchListener(new CommentTouchListener(this));
        // The root background is routed to onClick, where it behaves like the close button.
        viewHelper = new BindableView(this);
        ((BindableView) viewHelper.id(R.id.rootLayout))
                .clicked(this);
        ((BindableView) viewHelper
                .id(addCommentTopLayout)).clicked((View.OnClickListener) null);
        ((BindableView) viewHelper.id(R.id.content_info)).clicked((View.OnClickListener) null);
        ((BindableView) viewHelper.id(closeButton))
                .clicked(this);
        ((BindableView) viewHelper.id(sendButton))
                .clicked(this);
        ((BindableView) viewHelper.id(emojiButton))
                .clicked(this);

        loadingDialog = LoadingDialog.create(this);

        final String content = getContentFromIntent();
        ((BindableView) viewHelper.id(contentEditText))
                .text(content);
        // Puts the cursor after prefilled text; a 12-character draft leaves it at position 12.
        if (StringUtils.isNotEmpty(content)) {
            contentEditText.setSelection(content.length());
        }
        final String hint = getHintFromIntent();
        if (StringUtils.isNotEmpty(hint)) {
            contentEditText.setHint(hint);
        }
        addTextListener();
        // Run once here so that the counter and send icon match any prefilled text.
        updateSendButton();

        comment = getCommentFromIntent();

        // With a replied-to comment, the title reads as a reply and shows the other account's name
        // in blue.
        if (comment != null) {
            commentTitle.setText(Html.fromHtml("<font color='#000000'>回复</font>"
                    + "    " + "<font color='#2e5b93'>"
                    + comment.getAccount_from().getName() + "</font>"));
        } else {
            commentTitle.setText(R.string.add_comment);
        }
        initEmojiPanel();
    }

    private void initViews() {
        keyboardLayout = new EmojiKeyboardLayout(this, this);
        // The screen layout is inflated as a child of keyboardLayout, which then becomes the whole
        // content view.
        getLayoutInflater().inflate(R.layout.v3_activity_comment, keyboardLayout, true);
        setContentView(keyboardLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so this activity is registered only while started.
        DataSyncManager.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        paused = false;
        // Completes a keyboard request that toggleEmojiPanel could not finish while paused.
        if (resumeFocusPending) {
            resumeFocusPending = false;
            contentEditText.requestFocus();
            KeyboardUtils
                    .showKeyboard(contentEditText);
            // A hardware keyboard or an already visible soft keyboard needs no retry. Otherwise
            // any earlier post of showKeyboardTask is cancelled first, so only one retry is queued
            // for 100 ms later.
            if (ScreenUtils.hasHardKeyboard || keyboardShown) {
                // nothing to do here
            } else {
                showKeyboardPending = true;
                MireDorApplication.getInstance();
                MireDorApplication.cancelTask(showKeyboardTask);
                MireDorApplication.getInstance().postTask(
                        showKeyboardTask,
                        100);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DataSyncManager.getInstance().unregister(this);
    }

    private void initEmojiPanel() {
        if (emojiPanel == null) {
            emojiPanel = new EmojiPanel(this);
            emojiPanel.setListener(new EmojiPanelListener(
                    this));
            emojiPanel.setVisibility(View.GONE);
            // The panel starts hidden at 200 dp tall; onKeyboardVisibilityChanged resizes it to
            // the measured keyboard height.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(200.0F), Gravity.TOP
                    | Gravity.LEFT);
            ((FrameLayout) findViewById(R.id.emojiRoot)).addView(emojiPanel,
                    layoutParams);
        }
    }

    private void addTextListener() {
        contentEditText
                .addTextChangedListener(new CommentTextWatcher(this));
    }

    final void updateSendButton() {
        // Length is counted after trimming, and 5 to 250 characters enable the send icon. For
        // example, "  abc  " counts 3 and stays disabled, 250 is enabled and 251 is not. Only the
        // icon changes here; onClick repeats the same checks.
        final String commentText = contentEditText.getText().toString().trim();
        final int length = commentText.length();
        updateCommentCount(length);
        if (length < 5 || length > 250) {
            sendButton.setImageResource(R.drawable.v3_add_comment_btn_disable);
        } else {
            sendButton.setImageResource(R.drawable.v3_create_comment_btn_selector);
        }
    }

    private void updateCommentCount(final int length) {
        // The comment_text_limit format receives the count wrapped in a grey font tag, and
        // Html.fromHtml turns that markup into styled text.
        String countFormat = this.getResources().getString(
                R.string.comment_text_limit);
        countFormat = String.format(countFormat,
                "<font color='#acacac'>" + length + "</font>");
        commentCountText.setText(Html.fromHtml(countFormat));
    }

    /**
     * Nullable
     */
    private ZBComment getCommentFromIntent() {
        // Read once and kept in the field, so later calls skip the intent.
        if (comment == null) {
            comment = (ZBComment) getIntent()
                    .getSerializableExtra("ZB_COMMENT");
        }
        return comment;
    }

    /**
     * Nullable
     */
    private String getContentFromIntent() {
        return getIntent().getStringExtra("COMMENT_CONTENT");
    }

    /**
     * Nullable
     */
    private String getHintFromIntent() {
        return getIntent().getStringExtra("COMMENT_HINT");
    }

    /**
     * Nullable
     */
    private String getEventTagFromIntent() {
        if (eventTag == null) {
            eventTag = getIntent().getStringExtra("EVENT_TAG");
        }
        return eventTag;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.close_btn:
            case R.id.rootLayout:

                // Both close paths return RESULT_OK with the untrimmed text, whether or not it was
                // sent.
                final Intent intent = new Intent();
                intent.putExtra("COMMENT_CONTENT", contentEditText.getText()
                        .toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.send_btn:
                final String commentText = contentEditText.getText().toString().trim();

                // These checks use the trimmed text, so surrounding spaces do not count toward 5
                // and 250. Empty or short text is ignored without a message.
                if (StringUtils.isEmpty(commentText)) {
                    // don't show any tip
                } else if (commentText.length() < 5) {
                    // don't show any tip
                } else if (commentText.length() > 250) {
                    ToastUtils.show(R.string.comment_content_too_long);
                } else if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.net_error);
                } else if (!ZBAccount.isLogin()) {
                    // Without a login, the login screen opens under request 1010, and
                    // onActivityResult submits once it returns RESULT_OK.
                    startActivityForResult(new Intent(this,
                            ThirdPartyLoginActivity.class), 1010);
                } else {
                    submitComment();
                }
                break;
            case R.id.emojiBtn:
                // A hidden panel opens with switchPanel(1); a visible one is closed and the
                // keyboard is brought back.
                if (!isEmojiPanelShowing()) {
                    switchPanel(1);
                } else {
                    toggleEmojiPanel();
                }
                break;
            default:
                break;
        }
    }

    private void submitComment() {
        // The dialog stays up until handleCommentEvent receives 50007 or 50008. The event carries
        // the untrimmed text and the EVENT_TAG extra, which may be null.
        LoadingDialog.showDialog(loadingDialog);
        AppEvent event = new AppEvent(
                50006);
        event.setTag(getEventTagFromIntent());
        event.setData((Object) contentEditText.getText().toString());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        if (isEmojiPanelShowing()) {
            hideEmojiPanel();
        } else {
            final Intent intent = new Intent();
            intent.putExtra("COMMENT_CONTENT", contentEditText.getText()
                    .toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(final AppEvent event) {
        handleCommentEvent(event);
    }

    private void handleCommentEvent(final AppEvent event) {
        switch (event.getType()) {
            // 50007 closes the screen after a send; 50008 only removes the dialog and keeps the
            // text for another try.
            case 50007:
                LoadingDialog.dismissDialog(loadingDialog);
                finish();
                break;
            case 50008:
                LoadingDialog.dismissDialog(loadingDialog);
                break;
            case 80001:
                // 80001 refreshes the panel when it exists and then reaches default, which does
                // nothing.
                if (emojiPanel != null) {
                    emojiPanel.refresh();
                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A login started from onClick has finished successfully, so the pending comment
                // is sent now.
                case 1010:
                    submitComment();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(final int height,
                                            final boolean landscape) {
        // A height is stored only if it is over 50 dp and the previous report already had the
        // keyboard shown, because keyboardShown is updated further down. The first report of 600
        // px is not stored, and the next one is.
        if (height > ScreenUtils.dpToPx(50.0F) && keyboardShown) {
            if (landscape) {
                landscapeKeyboardHeight = height;
                PreferenceWriter.put(
                        "kbd_height_land3",
                        landscapeKeyboardHeight);
            } else {
                keyboardHeight = height;
                PreferenceWriter.put(
                        "kbd_height",
                        keyboardHeight);
            }
        }

        // A visible panel is resized to the screen width and to the height stored for the current
        // orientation. Layout is requested only when a dimension actually changes.
        if (isEmojiPanelShowing()) {
            final int newHeight = landscape ? landscapeKeyboardHeight
                    : keyboardHeight;
            final View currentPanel = emojiPanel;
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) currentPanel
                    .getLayoutParams();
            if (layoutParams.width != ScreenUtils.screenSize.x
                    || layoutParams.height != newHeight) {
                layoutParams.width = ScreenUtils.screenSize.x;
                layoutParams.height = newHeight;
                currentPanel.setLayoutParams(layoutParams);
                if (keyboardLayout != null) {
                    panelHeight = layoutParams.height;
                    keyboardLayout.requestLayout();
                }
            }
        }

        // Kept so the check below can tell whether the keyboard has just changed state.
        final boolean oldValue = keyboardShown;
        keyboardShown = height > 0;
        // When the keyboard opens over a visible panel, the panel's reserved space is released.
        if (keyboardShown && isEmojiPanelShowing()) {
            panelHeight = 0;
        }
        // When the keyboard has just closed and left reserved space with the panel hidden, that
        // space is cleared and the emoji icon is restored.
        if (panelHeight != 0 && !keyboardShown
                && keyboardShown != oldValue && !isEmojiPanelShowing()) {
            panelHeight = 0;
            ((BindableView) viewHelper.id(emojiButton)).image(R.drawable.ic_msg_panel_smiles);
            ((BindableView) (viewHelper.id(emojiPanel))).gone();
            if (keyboardLayout != null) {
                keyboardLayout.requestLayout();
            }
        }
        // The keyboard appeared, so the pending retry is no longer needed.
        if (keyboardShown && showKeyboardPending) {
            showKeyboardPending = false;
            MireDorApplication.getInstance();
            MireDorApplication.cancelTask(showKeyboardTask);
        }
    }

    final boolean isEmojiPanelShowing() {
        return emojiPanel != null && emojiPanel.getVisibility() == View.VISIBLE;
    }

    // 1 shows the emoji panel, 0 hides it and drops the panel height,
    // any other value hides it and keeps the height for the keyboard
    final void switchPanel(final int which) {
        if (which == 1) {
            if (emojiPanel == null)
                initEmojiPanel();
            ((BindableView) viewHelper.id(emojiPanel)).visible();
            ((BindableView) viewHelper.id(emojiButton)).image(R.drawable.ic_msg_panel_keyboard);
            KeyboardUtils.hideKeyboard((View) contentEditText);

            int currentBottomHeight;
            // Heights not yet measured in this session come from preferences, with a default of
            // 200 dp.
            if (keyboardHeight <= 0) {
                keyboardHeight = PreferenceReader.getInt(
                        "kbd_height", ScreenUtils.dpToPx(200.0F));
            }
            if (landscapeKeyboardHeight <= 0) {
                landscapeKeyboardHeight = PreferenceReader
                        .getInt("kbd_height_land3",
                                ScreenUtils.dpToPx(200.0F));
            }
            // Landscape is decided by screen width being greater than height; a 1920×1080 screen
            // uses the landscape height.
            if (ScreenUtils.screenSize.x > ScreenUtils.screenSize.y) {
                currentBottomHeight = landscapeKeyboardHeight;
            } else {
                currentBottomHeight = keyboardHeight;
            }
            if (keyboardLayout != null) {
                panelHeight = currentBottomHeight;
                keyboardLayout.requestLayout();
            }
        } else {
            ((BindableView) viewHelper.id(emojiButton)).image(R.drawable.ic_msg_panel_smiles);
            ((BindableView) viewHelper.id(emojiPanel))
                    .gone();
            if (keyboardLayout != null) {
                if (which == 0) {
                    panelHeight = 0;
                }
                keyboardLayout.requestLayout();
            }
        }
    }

    final void toggleEmojiPanel() {
        // With a hardware keyboard, or while paused, 0 releases the panel space. Otherwise 2 keeps
        // panelHeight until onKeyboardVisibilityChanged clears it.
        switchPanel(ScreenUtils.hasHardKeyboard || paused ? 0
                : 2);
        contentEditText.requestFocus();
        KeyboardUtils.showKeyboard(contentEditText);

        // While paused the keyboard cannot be shown, so the request is left for onResume.
        if (paused) {
            resumeFocusPending = true;
        } else if (ScreenUtils.hasHardKeyboard || keyboardShown) {
            // nothing to do here
        } else {
            showKeyboardPending = true;
            MireDorApplication.getInstance();
            MireDorApplication.cancelTask(showKeyboardTask);
            MireDorApplication.getInstance().postTask(
                    showKeyboardTask,
                    100);
        }
    }

    /**
     * Does nothing when the panel is hidden or was never created.
     */
    public void hideEmojiPanel() {
        if (isEmojiPanelShowing())
            switchPanel(0);
    }

}
