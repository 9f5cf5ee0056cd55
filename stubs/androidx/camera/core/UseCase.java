// Stand-in for CameraX (androidx.camera, not served by the registry): what a camera is bound for.
package androidx.camera.core;

public abstract class UseCase {
}
