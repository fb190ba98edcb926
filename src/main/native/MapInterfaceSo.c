/*
 * libMapInterfaceSo: the native vmap reader that com.jalbemex.frm.vmap.readmap loads.
 *
 * A vmap file (every int a 4-byte little-endian signed int; coordinates in millimetres):
 *
 *   "VMAP"                       4 bytes
 *   angle                        int, degrees
 *   minX minY maxX maxY          ints, the envelope
 *   N, then N times: x y         ints, the points
 *   M, then M times a feature:
 *     rank                       int, floor * 100 + layer
 *     K, then K point indices    ints, 0-based into the points; a ring repeats its first index last
 *     type                       int, the drawing style (a DisplayConfig.drawStyles key)
 *     fontSize                   int
 *     L, then L bytes            the name in UTF-8 (L = 0: no name)
 *
 * init(path, packageName) reads the file and its header (the package name is not used);
 * getMapAngle and readEnve(1..4) return the angle and minX, minY, maxX, maxY; readmap2Int and
 * readmap2Char then hand out the rest in file order (the selector only names the field the caller
 * expects). One file at a time. A file that cannot be read, lacks "VMAP" or ends early throws
 * java.io.IOException.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static unsigned char *data;
static long length, position;
static jint angle, envelope[4];

static int fail(JNIEnv *env, const char *message) {
    jclass c = (*env)->FindClass(env, "java/io/IOException");
    if (c != NULL)
        (*env)->ThrowNew(env, c, message);
    return 0;
}

static int next_int(JNIEnv *env, jint *value) {
    unsigned char *p;
    if (position + 4 > length)
        return fail(env, "vmap: unexpected end of file");
    p = data + position;
    *value = (jint) ((unsigned) p[0] | (unsigned) p[1] << 8 | (unsigned) p[2] << 16 | (unsigned) p[3] << 24);
    position += 4;
    return 1;
}

JNIEXPORT void JNICALL Java_com_jalbemex_frm_vmap_readmap_init(JNIEnv *env, jobject self, jstring path, jstring packageName) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(name, "rb");
    int i;
    (*env)->ReleaseStringUTFChars(env, path, name);
    free(data);
    data = NULL;
    length = position = 0;
    if (f == NULL) {
        fail(env, "vmap: cannot open the file");
        return;
    }
    fseek(f, 0, SEEK_END);
    length = ftell(f);
    fseek(f, 0, SEEK_SET);
    data = malloc(length > 0 ? length : 1);
    if (data == NULL || fread(data, 1, length, f) != (size_t) length)
        length = 0;
    fclose(f);
    if (length < 4 || memcmp(data, "VMAP", 4) != 0) {
        length = 0;
        fail(env, "vmap: not a vmap file");
        return;
    }
    position = 4;
    if (!next_int(env, &angle))
        return;
    for (i = 0; i < 4; i++)
        if (!next_int(env, &envelope[i]))
            return;
}

JNIEXPORT jint JNICALL Java_com_jalbemex_frm_vmap_readmap_getMapAngle(JNIEnv *env, jobject self) {
    return angle;
}

JNIEXPORT jint JNICALL Java_com_jalbemex_frm_vmap_readmap_readEnve(JNIEnv *env, jobject self, jint type) {
    return type >= 1 && type <= 4 ? envelope[type - 1] : 0;
}

JNIEXPORT jint JNICALL Java_com_jalbemex_frm_vmap_readmap_readmap2Int(JNIEnv *env, jobject self, jint type) {
    jint value = 0;
    next_int(env, &value);
    return value;
}

JNIEXPORT jstring JNICALL Java_com_jalbemex_frm_vmap_readmap_readmap2Char(JNIEnv *env, jobject self) {
    jint size;
    jbyteArray bytes;
    jclass string;
    if (!next_int(env, &size))
        return NULL;
    if (size < 0 || position + size > length) {
        fail(env, "vmap: unexpected end of file");
        return NULL;
    }
    bytes = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, bytes, 0, size, (const jbyte *) (data + position));
    position += size;
    string = (*env)->FindClass(env, "java/lang/String");
    return (jstring) (*env)->NewObject(env, string,
            (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V"),
            bytes, (*env)->NewStringUTF(env, "UTF-8"));
}
