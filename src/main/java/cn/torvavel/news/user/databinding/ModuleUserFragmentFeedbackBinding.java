/*
 * Binds the feedback layout, rooted at a ScrollView, to typed references for its RecyclerView,
 * count TextView and EditText. inflate inflates the layout and passes the root to bind. bind looks
 * up each child by ID and returns a binding with every field non-null, or throws with the first ID
 * it could not find.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final EditText inputView;

  private ModuleUserFragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView imageRecyclerView, @NonNull TextView inputCount,
      @NonNull EditText inputView) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.inputCount = inputCount;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root while parent still
    // supplies its layout params, and any attaching is then done by hand. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.module_user_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a null result breaks out of this block, the
    // error below names exactly that view.
    missingId: {
      id = R.id.feedback_image_recyclerView;
      RecyclerView imageRecyclerView = rootView.findViewById(id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedback_input_count;
      TextView inputCount = rootView.findViewById(id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.feedback_input_view;
      EditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      return new ModuleUserFragmentFeedbackBinding((ScrollView) rootView, imageRecyclerView,
          inputCount, inputView);
    }
    // For example, a missing count view yields a message ending in the resource name
    // <package>:id/feedback_input_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
