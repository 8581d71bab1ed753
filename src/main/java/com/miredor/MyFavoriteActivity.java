/*
 * Hosts a FavoriteFragment and supplies the confirmation dialog for cancelling a favourite. The
 * fragment reference is kept so the dialog's confirm button can call unfollowCollection on it,
 * while the cancel button hides the dialog through DialogUtils under TAG_DELETE_FAVORITE.
 */
package com.miredor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.miredor.fragment.FavoriteFragment;

public class MyFavoriteActivity extends BaseActivity {
    /**
     * Filled in onCreate with either a new instance or the one restored by the fragment manager;
     * the dialog's positive button relies on it being set.
     */
    FavoriteFragment favoriteFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_my_favorite);
        a(true);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and favoriteFragment is taken from there.
        if (savedInstanceState == null) {
            favoriteFragment = FavoriteFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_favorite, favoriteFragment).commit();
        } else {
            favoriteFragment = (FavoriteFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_favorite);
        }
        e().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });
        setTitle(R.string.right_menu_collect);
    }


    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_cancel_follow);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                favoriteFragment.unfollowCollection();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DialogUtils.hideDialogSafely(MyFavoriteActivity.this, DialogUtils.TAG_DELETE_FAVORITE);
            }
        });
        return builder.create();
    }

}
