// Stand-in for the Fly framework (com.tiamosu.fly, not served): the image loader of the component
// graph, holding the strategy the app configured (may be null).
package com.tiamosu.fly.http.imageloader;

public class ImageLoader {
    public BaseImageLoaderStrategy<?> strategy;

    public ImageLoader(BaseImageLoaderStrategy<?> strategy) {
        this.strategy = strategy;
    }

    public BaseImageLoaderStrategy<?> getStrategy() {
        return strategy;
    }
}
