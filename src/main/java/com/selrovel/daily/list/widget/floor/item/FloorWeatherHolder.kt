/*
 * Fills one weather floor row in a recycler list. bindView builds the view binding from itemView
 * and copies the bean's weather data into the date, icon, city, temperature, description and four
 * condition items. It then calls bindTitle to set up the header. Tapping the city picks a city
 * name, trying the stored setting first, then the current location result, then the city text on
 * screen, and opens the city-switch screen for a result. binding must be assigned in bindView
 * before bindTitle or either click handler reads it.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.View
import android.view.ViewGroup

import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.db.SettingManager
import cn.torvavel.news.biz.core.nav.Nav

import com.torvavel.news.location.LocationManager
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorHolderWeatherBinding

/**
 * @description:天气holder
 */
class FloorWeatherHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeFloorComponentBean>(parent, R.layout.floor_holder_weather) {
    /**
     * Set again on every bindView call, so it always points at the views of the current itemView;
     * reading it before the first bind throws.
     */
    lateinit var binding: FloorHolderWeatherBinding
    override fun bindView() {
        binding = FloorHolderWeatherBinding.bind(itemView)
        val data = mData
        bindTitle(data)
        // Date and week text are joined with a single space between them.
        val stringBuffer = StringBuffer().append(data.data?.date_str).append(" ").append(data.data?.week_str)
        ImageLoader.with(binding.ivCurrentWeather).load(data.data?.icon).into(binding.ivCurrentWeather)
        binding.tvDate.text = stringBuffer
        binding.tvCity.text = data.data?.location
        binding.tvTem.text = data.data?.temp
        // The weather text and the comparison text are joined with one space and shown as a single
        // line.
        binding.tvWeatherDetail.text = StringBuffer().append(data.data?.text).append(" ").append(data.data?.compare_text).toString()
        binding.carFitItem.setWeatherFeel(data.data?.category_car_icon, data.data?.category_car)
        binding.dressFitItem.setWeatherFeel(data.data?.category_coat_icon, data.data?.category_coat)
        binding.sportFitItem.setWeatherFeel(data.data?.category_sport_icon, data.data?.category_sport)
        binding.ultravioletFitItem.setWeatherFeel(data.data?.category_ultraviolet_icon, data.data?.category_ultraviolet)
        // 跳转切换城市
        binding.tvCity.setOnClickListener {
            // City lookup order: the stored last floor city, then the city from the last location
            // result, then whatever the city label shows.
            var lastCity = SettingManager.getInstance().lastFloorCity
            if (lastCity.isNullOrEmpty()) {
                lastCity = LocationManager.getInstance().getaMapLocation()?.city
            }
            if (lastCity.isNullOrEmpty()) {
                // Starting location does not block this handler, so the label text is used right
                // away as the fallback.
                LocationManager.getInstance().startLocation()
                lastCity = binding.tvCity.text.toString()
            }
            val intent = Nav.fromContext(binding.tvCity.context)
            // The chosen city goes in as the city query parameter, and 1003 is the request code
            // the result returns under.
            intent.openForResult("/local/SwitchCityActivity?city=$lastCity", 1003)
        }
    }

    fun bindTitle(data: HomeFloorComponentBean) {
        // Title and more link are each shown or hidden by their own flag on the bean.
        binding.titleBinding.titleView.visibility = if (data.title_show) View.VISIBLE else View.GONE
        binding.titleBinding.titleView.text = data.title
        binding.titleBinding.tvMore.visibility = if (data.more_show) View.VISIBLE else View.GONE
        binding.titleBinding.tvMore.setOnClickListener {
            // With an empty or null more_link the click does nothing; otherwise the analytics
            // event is sent before navigating to the link.
            if (!data.more_link.isNullOrEmpty()) {
                Analytics.AnalyticsBuilder(itemView.context, "800005", "点击更多", false).setEventName("点击更多").setPageType("内页").build().send()
                Nav.fromContext(binding.contentLayout.context).open(data.more_link)
            }
        }
    }


}
