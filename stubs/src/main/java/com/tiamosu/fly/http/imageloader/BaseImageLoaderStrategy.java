// Stand-in for the Fly framework (com.tiamosu.fly, not served): the image loading strategy that
// the ImageLoader of the component graph hands on to. Members as its callers need them.
package com.tiamosu.fly.http.imageloader;

public interface BaseImageLoaderStrategy<T> {
}
