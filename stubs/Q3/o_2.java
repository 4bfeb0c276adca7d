// Stand-in for the coroutine frame of Firebase Sessions' SessionCoordinator.attemptLoggingSessionEvent
// (not served): saved locals l..o, result p and label r; resuming runs the method again.
package Q3;

import app.handler.OmniProdukCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class o_2 extends ContinuationImpl {
    public OmniProdukCallback l;
    public q_2 m;
    public u_2 n;
    public u_2 o;
    public Object p;
    public int r;
    public final OmniProdukCallback owner;

    public o_2(OmniProdukCallback owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.p = result;
        this.r |= Integer.MIN_VALUE;
        return owner.logSessionStart(null, this);
    }
}
