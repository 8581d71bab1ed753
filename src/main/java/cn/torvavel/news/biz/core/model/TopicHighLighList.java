/*
 * Wraps a list of HighLightBean items so it can pass through an Android Parcel as well as through
 * Java serialization. writeToParcel writes the list with writeList. The Parcel constructor reads
 * it back in the same order into a fresh ArrayList, using HighLightBean's class loader. The
 * platform rebuilds instances from a parcel through CREATOR.
 */
package cn.torvavel.news.biz.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicHighLighList implements Serializable, Parcelable {

    private List<HighLightBean> name;

    public static final Creator<TopicHighLighList> CREATOR = new Creator<TopicHighLighList>() {
        @Override
        public TopicHighLighList createFromParcel(Parcel in) {
            return new TopicHighLighList(in);
        }

        @Override
        public TopicHighLighList[] newArray(int size) {
            return new TopicHighLighList[size];
        }
    };

    public TopicHighLighList() {
    }

    public List<HighLightBean> getName() {
        return name;
    }

    public void setName(List<HighLightBean> name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(name);
    }

    protected TopicHighLighList(Parcel in) {
        name = new ArrayList<HighLightBean>();
        // Reads the single entry that writeToParcel wrote, so any field added there must be read
        // here in the same order.
        in.readList(name, HighLightBean.class.getClassLoader());
    }
}
