/*
 * Shows one image in its own fragment: the layout is inflated without attaching it to the
 * container, and once the view exists the path from the arguments is loaded into preview_image.
 */
package cn.torvavel.news.user.press;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.torvavel.news.user.R;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;

public class UserPressPreviewFragment extends BaseFragment {

  public static final String ARG_PATH = "path";

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_image_preview, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The fragment must be created with an arguments bundle holding ARG_PATH; with no bundle,
    // getArguments returns null and this line throws.
    String path = getArguments().getString(ARG_PATH);
    ImageView image = (ImageView) view.findViewById(R.id.preview_image);
    ImageLoader.with(image).load(path).into(image);
  }
}
