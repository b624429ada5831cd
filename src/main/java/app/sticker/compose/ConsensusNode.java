package app.sticker.compose;

import app.info.Marker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Reaches a single decision: the first proposal that gets stored is returned to every caller.
 *
 * @param <T> the type of the proposal value for consensus
 */
public abstract class ConsensusNode<T>  extends FileUtils {

    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");
    /**
     * Starts at the undecided marker. It is replaced at most once, by compareAndSet.
     */
    private volatile Object _consensus = androidx.appcompat.widget.m_2.e;

    /** Called on every decide call with the agreed result. */
    public abstract void onDecided(T contribution, Object result);

    /** Computes this caller's proposal while no decision has been stored yet. */
    public abstract Object propose(T contribution);

    @Override
    public final Object decide(Object contribution){
        Object result = this._consensus;
        Marker undecided = androidx.appcompat.widget.m_2.e;

        if(result == undecided){
            // Several callers may propose at once, but only one proposal is stored.
            Object result1 = propose((T) contribution);
            result = this._consensus;
            // Re-read after proposing: another caller may have decided in the meantime, and its
            // result wins.
            if(result == undecided){
                boolean stored;
                while(true){
                    AtomicReferenceFieldUpdater updater = CONSENSUS_UPDATER;
                    if(updater.compareAndSet(this, undecided, result1)){
                        stored = true;
                        break;
                    }
                    // A failed compareAndSet while still undecided is retried. Any other value
                    // means another proposal was stored.
                    if(updater.get(this) != undecided){
                        stored = false;
                        break;
                    }
                }
                if(stored){
                    result = result1;
                } else {
                    result = this._consensus;
                }
            }
        }
        // Runs for every caller with the winning result, including callers whose proposal lost.
        onDecided((T) contribution, result);
        return result;
    }
}
