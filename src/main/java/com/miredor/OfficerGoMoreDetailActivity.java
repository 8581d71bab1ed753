/*
 * Displays an officer's extended profile from the ZBOfficerInfo put into the intent by
 * OfficerGoActivity. onCreate reads the photo size extras and fills each text view from the
 * officer. It formats the birth, party and work dates with one shared pattern through DateUtils
 * and loads a resized photo. The back layout finishes the activity.
 */
package com.miredor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miredor.model.ZBOfficer;
import com.miredor.model.ZBOfficerInfo;
import com.miredor.views.LoadImageView;
import com.miredor.m.DateUtils;
import com.miredor.m.ImageConfig;

public class OfficerGoMoreDetailActivity extends BaseActivity implements View.OnClickListener  {
    private TextView nameView, summaryView,nationView,originView,birthdayView,partyTimeView,degreeView,workTimeView,collegeView;
    private LoadImageView photoView;
    private View backButtonLayout;
    private ZBOfficerInfo officerInfo;
    private int photoWidth, photoHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_officer_go_more_detail);
        setBackVisible(true);
        // Both sizes are 0 when the extras are missing, and they reach getResizedUrl and load as
        // they are.
        photoWidth = getIntent().getIntExtra("PIC_WIDTH", 0);
        photoHeight = getIntent().getIntExtra("PIC_HEIGHT", 0);
        nameView = (TextView) findViewById(R.id.officer_go_name);
        summaryView = (TextView) findViewById(R.id.officer_go_summary);
        nationView = (TextView) findViewById(R.id.officer_nation);
        originView = (TextView) findViewById(R.id.officer_origin);
        birthdayView = (TextView) findViewById(R.id.officer_birthday);
        partyTimeView = (TextView) findViewById(R.id.officer_party_time);
        degreeView = (TextView) findViewById(R.id.officer_degree);
        workTimeView = (TextView) findViewById(R.id.officer_work_time);
        collegeView = (TextView) findViewById(R.id.officer_college);

        // getOfficer is called for every field, but the info is read from the intent only on the
        // first call and then reused.
        nameView.setText(getOfficer().getName());
        summaryView.setText(getOfficer().getCurrent_job());
        nationView.setText(getOfficer().getNation());
        originView.setText(getOfficer().getHometown());
        birthdayView.setText(DateUtils.format(getOfficer().getBirth(), "yyyy\u5e74MM\u6708"));
        partyTimeView.setText(DateUtils.format(getOfficer().getJoin_c_c_p_date(), "yyyy\u5e74MM\u6708"));
        degreeView.setText(getOfficer().getEdu_degree());
        workTimeView.setText(DateUtils.format(getOfficer().getStart_work_date(), "yyyy\u5e74MM\u6708"));
        collegeView.setText(getOfficer().getUniversity());

        photoView = (LoadImageView) findViewById(R.id.layPhoto);
        photoView.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        String photoUrl = getOfficer().getLogo();
        // Only a non-empty URL is passed through getResizedUrl.
        if (!TextUtils.isEmpty(photoUrl)) {
            photoUrl = ImageConfig.getResizedUrl(photoUrl, photoWidth, photoHeight);
        }
        photoView.load(photoUrl, R.color.gray, photoWidth / 3);

        backButtonLayout = findViewById(R.id.officer_go_back_layout);
        backButtonLayout.setOnClickListener(this);
    }

    public ZBOfficer getOfficer() {
        if (officerInfo == null) {
            // Read from the ZB_OFFICER_INFO extra on first use only.
            officerInfo = (ZBOfficerInfo) getIntent().getSerializableExtra("ZB_OFFICER_INFO");
        }
        return officerInfo.getOfficer();
    }

    @Override
    public void onClick(View v) {
        // The back layout is the only view given this listener.
        switch (v.getId()){
            case R.id.officer_go_back_layout:
                finish();
                break;

        }
    }
}
