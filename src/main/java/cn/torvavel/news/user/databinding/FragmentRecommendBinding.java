/*
 * Holds typed references to four views of the fragment_recommend layout, whose root must be a
 * ScrollView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * two MaxGridView and two TextView children by id and hands them to the private constructor. bind
 * can also be called directly on a root inflated elsewhere, and each call builds a new holder
 * whose final fields never change.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.MaxGridView;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaxGridView recommendCityGridView;

  @NonNull
  public final MaxGridView recommendNewsLabelGridView;

  @NonNull
  public final TextView recommendNoSetting;

  @NonNull
  public final TextView recommendSetFinish;

  private FragmentRecommendBinding(@NonNull ScrollView rootView,
      @NonNull MaxGridView recommendCityGridView,
      @NonNull MaxGridView recommendNewsLabelGridView, @NonNull TextView recommendNoSetting,
      @NonNull TextView recommendSetFinish) {
    this.rootView = rootView;
    this.recommendCityGridView = recommendCityGridView;
    this.recommendNewsLabelGridView = recommendNewsLabelGridView;
    this.recommendNoSetting = recommendNoSetting;
    this.recommendSetFinish = recommendSetFinish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the inflated root rather than the
    // parent; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the lines after the block can name that view.
    missingId: {
      id = R.id.recommend_city_gridView;
      MaxGridView recommendCityGridView = rootView.findViewById(id);
      if (recommendCityGridView == null) {
        break missingId;
      }

      id = R.id.recommend_news_label_gridView;
      MaxGridView recommendNewsLabelGridView = rootView.findViewById(id);
      if (recommendNewsLabelGridView == null) {
        break missingId;
      }

      id = R.id.recommend_no_setting;
      TextView recommendNoSetting = rootView.findViewById(id);
      if (recommendNoSetting == null) {
        break missingId;
      }

      id = R.id.recommend_set_finish;
      TextView recommendSetFinish = rootView.findViewById(id);
      if (recommendSetFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root class throws
      // ClassCastException here.
      return new FragmentRecommendBinding((ScrollView) rootView, recommendCityGridView,
          recommendNewsLabelGridView, recommendNoSetting, recommendSetFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
