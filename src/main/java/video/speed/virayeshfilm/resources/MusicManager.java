/*
 * Holds a fixed catalogue of 21 background tracks and serves it through WBManager or as a whole
 * list. Each track has a display name, an asset path, a device path and a length. The singleton is
 * built on the first getInstance call, and HomeActivity.dir is read at that moment to form each
 * device path. So dir must already hold its intended value by then, and a later change to dir does
 * not update entries that already exist.
 */
package video.speed.virayeshfilm.resources;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.MusicRes;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.manager.WBManager;

import video.speed.virayeshfilm.activity.HomeActivity;

public class MusicManager implements WBManager {
	/**
	 * Typed as MusicRes so getResList can expose the entries without casting, while getRes(int)
	 * returns the same objects as WBRes.
	 */
	private List<MusicRes> resList = new ArrayList<MusicRes>();
	private static MusicManager manager;

	public static MusicManager getInstance() {
		if(manager == null)
			manager = new MusicManager();
		return manager;
	}


	private MusicManager() {

		// Lengths are given as seconds times 1000, so 30 * 1000 yields 30000. The device path is
		// HomeActivity.dir followed by the same file name as the asset.
		resList.add(initItem("Lucky day", "music/Lucky_Day.mp3", HomeActivity.dir + "Lucky_Day.mp3", 30 *1000));
		resList.add(initItem("halloween_01", "music/halloween_1.mp3", HomeActivity.dir + "halloween_1.mp3", 1 *1000));
		resList.add(initItem("halloween_02", "music/halloween_2.mp3", HomeActivity.dir + "halloween_2.mp3", 3 *1000));
		resList.add(initItem("halloween_03", "music/halloween_3.mp3", HomeActivity.dir + "halloween_3.mp3", 13 *1000));
		resList.add(initItem("halloween_04", "music/halloween_4.mp3", HomeActivity.dir + "halloween_4.mp3", 4 *1000));
		// The display name keeps its trailing space exactly as written.
		resList.add(initItem("On my way home ", "music/On_My_Way_Home.mp3", HomeActivity.dir + "On_My_Way_Home.mp3", 30 *1000));
		resList.add(initItem("The only girl", "music/The_Only_Girl.mp3", HomeActivity.dir + "The_Only_Girl.mp3", 28*1000));
		resList.add(initItem("Bike rides", "music/bike_rides.mp3", HomeActivity.dir + "bike_rides.mp3", 31 *1000));
		resList.add(initItem("Floaters", "music/floaters.mp3", HomeActivity.dir + "floaters.mp3", 31 *1000));
		resList.add(initItem("Highway wildflowers", "music/highway_wildflowers.mp3", HomeActivity.dir + "highway_wildflowers.mp3", 32 *1000));
		resList.add(initItem("Shake", "music/shake.mp3", HomeActivity.dir + "shake.mp3", 46 *1000));
		resList.add(initItem("Popular music", "music/popular_music.mp3", HomeActivity.dir + "popular_music.mp3", 32 *1000));
		// These two tracks are AAC files rather than MP3, and both path strings carry the .aac
		// extension.
		resList.add(initItem("Travel", "music/theme_travel_music.aac", HomeActivity.dir + "theme_travel_music.aac", 57 *1000));
		resList.add(initItem("Youth", "music/theme_youth_music.aac", HomeActivity.dir + "theme_youth_music.aac", 43 *1000));
		resList.add(initItem("Thuglife 1", "music/track1.mp3", HomeActivity.dir + "track1.mp3", 11 *1000));
		resList.add(initItem("Thuglife 2", "music/track2.mp3", HomeActivity.dir + "track2.mp3", 10 *1000));
		resList.add(initItem("All My Shuffling", "music/All_My_Shuffling.mp3", HomeActivity.dir + "All_My_Shuffling.mp3", 35*1000));
		resList.add(initItem("Bumper Tag", "music/Bumper_Tag.mp3", HomeActivity.dir + "Bumper_Tag.mp3", 35*1000));
		resList.add(initItem("Rag Time Time", "music/Rag_Time_Time.mp3", HomeActivity.dir + "Rag_Time_Time.mp3", 25*1000));
		resList.add(initItem("Sandbox", "music/Sandbox.mp3", HomeActivity.dir + "Sandbox.mp3", 30 *1000));
		resList.add(initItem("Sunflower", "music/Sunflower.mp3", HomeActivity.dir + "Sunflower.mp3", 35 *1000));


	}

	/**
	 * Every track gets the same fixed author string. No check is made here that the asset file or
	 * the native file exists.
	 */
	private MusicRes initItem(String musicName, String assetsPath, String musicNativePath, int totalTime) {
		MusicRes musicRes = new MusicRes();
		musicRes.setMusicName(musicName);
		musicRes.setMusicAssetsPath(assetsPath);
		musicRes.setMusicNativePath(musicNativePath);
		musicRes.setMusicTotalTime(totalTime);
		musicRes.setMusicAuthor("From Youtube");
		return musicRes;
	}


	/**
	 * Returns the internal list itself, so a caller that adds or removes items changes what
	 * getCount and getRes(int) see.
	 */
	public List<MusicRes> getResList() {
		return resList;
	}

	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int position) {
		// Throws IndexOutOfBoundsException for any position outside 0 to 20.
		return resList.get(position);
	}

	@Override
	public WBRes getRes(String assetPath) {
		// Path lookup isn't supported and yields null for any input.
		return null;
	}

	@Override
	public boolean isRes(String uiFlag) {
		return false;
	}

}
