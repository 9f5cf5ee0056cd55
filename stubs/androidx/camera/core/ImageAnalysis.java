// Stand-in for CameraX (androidx.camera, not served by the registry): the use case that hands
// camera frames to an analyzer on its executor.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int backpressureStrategy;
    private final Size targetResolution;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(int backpressureStrategy, Size targetResolution) {
        this.backpressureStrategy = backpressureStrategy;
        this.targetResolution = targetResolution;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private Size targetResolution;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy, targetResolution);
        }
    }
}
