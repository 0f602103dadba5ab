/*
 * Flood fill for FloodFill.kt. Pixels are read and written through the Bitmap's own
 * Java methods (getPixel, getPixels, setPixels), so colours are plain ARGB ints.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    jobject bitmap;
    jint color;
    jlong *points;
    int count;
    int capacity;
} flood_fill;

JNIEXPORT jlong JNICALL
Java_com_veldedex_tilemaker_shapegraph_FloodFillKt_nativeGetColorAt(JNIEnv *env, jclass cls, jobject bitmap, jlong x, jlong y) {
    jmethodID getPixel = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap), "getPixel", "(II)I");
    jint pixel = (*env)->CallIntMethod(env, bitmap, getPixel, (jint) x, (jint) y);
    // Unsigned, so opaque black reads 0xff000000 rather than a negative number.
    return (jlong) (uint32_t) pixel;
}

JNIEXPORT jlong JNICALL
Java_com_veldedex_tilemaker_shapegraph_FloodFillKt_nativeCreateFloodFill(JNIEnv *env, jclass cls, jobject bitmap, jint color) {
    flood_fill *fill = calloc(1, sizeof(flood_fill));
    fill->bitmap = (*env)->NewGlobalRef(env, bitmap);
    fill->color = color;
    return (jlong) (intptr_t) fill;
}

JNIEXPORT void JNICALL
Java_com_veldedex_tilemaker_shapegraph_FloodFillKt_nativeAddFillPoint(JNIEnv *env, jclass cls, jlong ptr, jlong x, jlong y) {
    flood_fill *fill = (flood_fill *) (intptr_t) ptr;
    if (fill->count == fill->capacity) {
        fill->capacity = fill->capacity ? fill->capacity * 2 : 16;
        fill->points = realloc(fill->points, fill->capacity * 2 * sizeof(jlong));
    }
    fill->points[fill->count * 2] = x;
    fill->points[fill->count * 2 + 1] = y;
    fill->count++;
}

// Fills the 4-connected region of the seed's colour; an explicit stack instead of recursion.
static void fill_region(jint *pixels, int *stack, int width, int height, int seed, jint color) {
    jint target = pixels[seed];
    if (target == color)
        return;
    int top = 0;
    pixels[seed] = color;
    stack[top++] = seed;
    while (top > 0) {
        int i = stack[--top];
        int x = i % width, y = i / width;
        if (x > 0 && pixels[i - 1] == target) { pixels[i - 1] = color; stack[top++] = i - 1; }
        if (x < width - 1 && pixels[i + 1] == target) { pixels[i + 1] = color; stack[top++] = i + 1; }
        if (y > 0 && pixels[i - width] == target) { pixels[i - width] = color; stack[top++] = i - width; }
        if (y < height - 1 && pixels[i + width] == target) { pixels[i + width] = color; stack[top++] = i + width; }
    }
}

// Fills from every seed inside the bitmap, writes the pixels back and frees the handle.
JNIEXPORT void JNICALL
Java_com_veldedex_tilemaker_shapegraph_FloodFillKt_nativeRun(JNIEnv *env, jclass cls, jlong ptr) {
    flood_fill *fill = (flood_fill *) (intptr_t) ptr;
    jclass bitmapClass = (*env)->GetObjectClass(env, fill->bitmap);
    jint width = (*env)->CallIntMethod(env, fill->bitmap, (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I"));
    jint height = (*env)->CallIntMethod(env, fill->bitmap, (*env)->GetMethodID(env, bitmapClass, "getHeight", "()I"));
    jintArray array = (*env)->NewIntArray(env, width * height);
    jmethodID getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, bitmapClass, "setPixels", "([IIIIIII)V");
    (*env)->CallVoidMethod(env, fill->bitmap, getPixels, array, 0, width, 0, 0, width, height);

    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    int *stack = malloc(sizeof(int) * (size_t) width * (size_t) height);
    for (int n = 0; n < fill->count; n++) {
        jlong x = fill->points[n * 2], y = fill->points[n * 2 + 1];
        if (x >= 0 && y >= 0 && x < width && y < height)
            fill_region(pixels, stack, width, height, (int) (y * width + x), fill->color);
    }
    free(stack);
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
    (*env)->CallVoidMethod(env, fill->bitmap, setPixels, array, 0, width, 0, 0, width, height);

    (*env)->DeleteLocalRef(env, array);
    (*env)->DeleteGlobalRef(env, fill->bitmap);
    free(fill->points);
    free(fill);
}
