/*
 * Stand-in for the native "sdk" library that com.ss.readcoin.sdk.native_.ReadCoinSdk loads, which
 * can't be had here. It keeps the SDK key given to initialize, and buildBody wraps a request's
 * JSON form body for the wallet server stand-in (stubs/server):
 *
 *     <checksum>.<data>
 *
 * data is the JSON text in lower-case hex (UTF-8 bytes); checksum is 16 lower-case hex digits of
 * the 64-bit FNV-1a hash of walletKey's bytes, one 0 byte, then the JSON's bytes. The server, which
 * knows each wallet's private key, recomputes it. A plain integrity check: no cryptography is claimed.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static char *sdk_key;

static uint64_t fnv1a(uint64_t hash, const unsigned char *bytes, size_t length) {
    for (size_t i = 0; i < length; i++) {
        hash ^= bytes[i];
        hash *= 0x100000001b3ULL;
    }
    return hash;
}

JNIEXPORT void JNICALL
Java_com_ss_readcoin_sdk_native_1_ReadCoinSdk_initialize(JNIEnv *env, jobject self, jobject context, jstring key) {
    (void) self;
    (void) context;
    const char *chars = (*env)->GetStringUTFChars(env, key, NULL);
    free(sdk_key);
    sdk_key = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, key, chars);
}

JNIEXPORT jstring JNICALL
Java_com_ss_readcoin_sdk_native_1_ReadCoinSdk_buildBody(JNIEnv *env, jobject self, jstring data, jstring walletKey) {
    (void) self;
    static const char digits[] = "0123456789abcdef";
    const char *json = (*env)->GetStringUTFChars(env, data, NULL);
    const char *key = (*env)->GetStringUTFChars(env, walletKey, NULL);
    size_t json_length = strlen(json);
    const unsigned char separator = 0;
    uint64_t hash = fnv1a(0xcbf29ce484222325ULL, (const unsigned char *) key, strlen(key));
    hash = fnv1a(hash, &separator, 1);
    hash = fnv1a(hash, (const unsigned char *) json, json_length);

    char *body = malloc(16 + 1 + 2 * json_length + 1);
    for (int i = 0; i < 16; i++) {
        body[i] = digits[(hash >> (60 - 4 * i)) & 0xf];
    }
    body[16] = '.';
    for (size_t i = 0; i < json_length; i++) {
        body[17 + 2 * i] = digits[((unsigned char) json[i]) >> 4];
        body[18 + 2 * i] = digits[((unsigned char) json[i]) & 0xf];
    }
    body[17 + 2 * json_length] = '\0';
    (*env)->ReleaseStringUTFChars(env, data, json);
    (*env)->ReleaseStringUTFChars(env, walletKey, key);
    jstring result = (*env)->NewStringUTF(env, body);
    free(body);
    return result;
}
