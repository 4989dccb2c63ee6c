// Stand-in for the Fabric SDK's kit type (io.fabric.sdk.android): a kit handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
