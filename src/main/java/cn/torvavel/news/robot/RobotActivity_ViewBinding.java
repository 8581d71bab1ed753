/*
 * Wires RobotActivity to its layout. Views found under a root are assigned to the activity's
 * annotated fields, and three buttons get click listeners that call onViewClicked. unbind clears
 * all of these once.
 */
package cn.torvavel.news.robot;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RobotActivity_ViewBinding implements Unbinder {
  private RobotActivity target;

  private View audioBtn;

  private View sendBtn;

  private View soFoInputBtn;

  @UiThread
  public RobotActivity_ViewBinding(RobotActivity target) {
    // The decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotActivity_ViewBinding(final RobotActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, and the text names
    // the field in that error.
    target.mRecyler = Utils.findRequiredViewAsType(source, R.id.robot_top_recyler, "field 'mRecyler'", RecyclerView.class);
    target.mRecylerTab = Utils.findRequiredViewAsType(source, R.id.robot_tab_bottom_recyler, "field 'mRecylerTab'", RecyclerView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.robot_bottom_normal_layout, "field 'normalLayout'", RelativeLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.robot_bottom_audio_layout, "field 'audioLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.robot_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.robot_input_edit, "field 'mEdit'", EditText.class);
    target.pressBtn = Utils.findRequiredViewAsType(source, R.id.robot_press_btn, "field 'pressBtn'", TextView.class);
    View view;
    // The three buttons are kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.robot_audio_btn, "method 'onViewClicked'");
    audioBtn = view;
    // Repeated clicks are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robot_send_btn, "method 'onViewClicked'");
    sendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robot_sofoinput_btn, "method 'onViewClicked'");
    soFoInputBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyler = null;
    target.mRecylerTab = null;
    target.normalLayout = null;
    target.audioLayout = null;
    target.bottomLayout = null;
    target.mEdit = null;
    target.pressBtn = null;
    // Listeners are removed as well as references, so the buttons no longer call into the
    // activity.
    audioBtn.setOnClickListener(null);
    audioBtn = null;
    sendBtn.setOnClickListener(null);
    sendBtn = null;
    soFoInputBtn.setOnClickListener(null);
    soFoInputBtn = null;
  }
}
