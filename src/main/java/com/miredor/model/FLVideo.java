/*
 * Models one video source with a quality label, site, title and a list of file segments, and picks
 * a playable source from several. getSuitableFlVideo first keeps only sources with exactly one
 * file. It then looks for one whose quality label contains both the M3U8 marker and the
 * low-quality marker, and falls back to the MP4 marker with the same low-quality marker. Format
 * and quality are both read from the one quality string by substring checks.
 */
package com.miredor.model;

import com.miredor.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FLVideo implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<FLVFile> files;
	/**
	 * 清晰度
	 */
	private String quality;
	private String site;
	private String title;


	private static final String MP4_TYPE = "MP4";
	private static final String FLV_TYPE = "FLV";
	private static final String M3U8_TYPE = "M3U8";
	private static final String HIGH_QUALITY = "高清";
	private static final String LOW_QUALITY = "标清";
	private static final String SUPER_HIGH_QUALITY = "超清";

	/**
	 * 只保留单段的视频
	 */
	private static List<FLVideo> filterSingleSection(List<FLVideo> videos) {
		// Keeps a source only when its file list is non-null and holds exactly one entry. The
		// input list itself must be non-null.
		List<FLVideo> singleSectionVideo = new ArrayList<FLVideo>();
		for (FLVideo f : videos) {
			if (f.getFiles() != null && !f.getFiles().isEmpty()
					&& f.getFiles().size() == 1) {
				singleSectionVideo.add(f);
			}
		}

		return singleSectionVideo;
	}
	
	/**
	 * 这里选择最低质量的视频
	 */
	public static FLVideo getSuitableFlVideo(List<FLVideo> videos) {
		FLVideo flvideo = null;
		List<FLVideo> singleSectionVideo = filterSingleSection(videos);
		// 先取m3u8
		for (FLVideo f : singleSectionVideo) {
			// These checks read the quality label, so every single-file source needs a non-null
			// quality or the search throws.
			if (f.isM3U8() && f.isLowQuality()) {
				flvideo = f;
			}
		}
		// The MP4 pass runs only when no M3U8 match was found. Null is returned when neither pass
		// matches.
		if (flvideo == null) {
			// 再取mp4
			for (FLVideo f : singleSectionVideo) {
				if (f.isMP4() && f.isLowQuality()) {
					flvideo = f;
				}
			}
		}
		LogUtil.log("视频结果:" + flvideo);
		return flvideo;
	}

	/**
	 * 格式是否是flv
	 */
	private boolean isFLV() {
		return getQuality().contains(FLV_TYPE);
	}

	/**
	 * 格式是否是mp4
	 */
	private boolean isMP4() {
		return getQuality().contains(MP4_TYPE);
	}

	/**
	 * 格式是否是m3u8
	 */
	private boolean isM3U8() {
		return getQuality().contains(M3U8_TYPE);
	}

	/**
	 * 是否是低质
	 */
	private boolean isLowQuality() {
		return getQuality().contains(LOW_QUALITY);
	}

	public List<FLVFile> getFiles() {
		return files;
	}

	public String getQuality() {
		return quality;
	}

	public String getSite() {
		return site;
	}

	public String getTitle() {
		return title;
	}

	public void setFiles(List<FLVFile> files) {
		this.files = files;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "FLVideo [title=" + title + ", site=" + site + ", quality="
				+ quality + ", files=" + files + "]";
	}

	/**
	 * One file segment of a source. getSuitableFlVideo only accepts sources that hold exactly one
	 * of these.
	 */
	public static class FLVFile implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * 文件路径url
		 */
		private String furl;
		private long seconds;
		private long bytes;
		/**
		 * ftype:视频文件类型
		 */
		private String ftype;
		/**
		 * time:视频播放时长
		 */
		private String time;
		/**
		 * Size:视频文件的具体大小
		 */
		private String size;

		public long getBytes() {
			return bytes;
		}

		public String getFtype() {
			return ftype;
		}

		public String getFurl() {
			return furl;
		}

		public long getSeconds() {
			return seconds;
		}

		public String getSize() {
			return size;
		}

		public String getTime() {
			return time;
		}

		public void setBytes(long bytes) {
			this.bytes = bytes;
		}

		public void setFtype(String ftype) {
			this.ftype = ftype;
		}

		public void setFurl(String furl) {
			this.furl = furl;
		}

		public void setSeconds(long seconds) {
			this.seconds = seconds;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setTime(String time) {
			this.time = time;
		}

		@Override
		public String toString() {
			return "FLVFile [furl=" + furl + ", seconds=" + seconds + ", bytes="
					+ bytes + ", ftype=" + ftype + ", time=" + time + ", size="
					+ size + "]";
		}

	}

	public enum VideoQuality {
		LOW_QUALITY,
		HIGH_QUALITY,
		SUPER_HIGH_QUALITY
	}

}
