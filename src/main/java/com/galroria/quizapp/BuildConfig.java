package com.galroria.quizapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	// Fields from build type: release
	public static final String APPLICATION_ID = "com.galroria.quizapp";
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 18;
	public static final String VERSION_NAME = "2.7.1";
}
