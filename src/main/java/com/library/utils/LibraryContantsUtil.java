/*
 * Collects shared constants: the app name plus extra keys and request codes for choosing, taking
 * and clipping photos.
 */
package com.library.utils;

/**常量的管理
 */
public class LibraryContantsUtil {

	public LibraryContantsUtil() {}
	
	public static final String APP_NAME = "ZonTian";
	
	public static final String MAX_PHOTO_COUNT = "max_count";//设置最多可以选择多少张
	public static final String PHOTO_TYPE = "photo_type";//标识符
	/**
	 * The two request codes differ (2012 and 0x0115, which is 277), so a returned result can be
	 * matched to its request.
	 */
	public static final int REQUEST_CODE_PHOTO = 2012;
	public static final String PHOTO_RESULT = "photo_result"; //标识符；相册返回的照片地址
	public static final int REQUEST_CODE_CAMERA = 0x0115;
	public static final String PHOTO_CAREMA_PATH = "carema";//照相机拍摄的照片路径
	public static final String PHOTO_CLIP_SCALE = "photo_clip_scale";//剪切图片需要固定的宽度
	
}
