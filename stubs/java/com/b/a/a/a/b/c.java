package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Stand-in for the image loader's obfuscated disc-cache file namer (MyApplication): the MD5
 * namer of universal-image-loader 1.9.5.
 */
public class c extends Md5FileNameGenerator {
}
