// Stand-in for CameraX FutureChain: the future a transform gives out.
package futures;

import completers.CompleterFuture;

public final class ChainedFuture extends CompleterFuture {
}
