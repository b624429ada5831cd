/*
 * Holds, in final fields, the ad schedule for one piece of content and answers which ad group
 * playback meets at, or after, a given position. Each AdGroup keeps per-ad arrays of states, URIs
 * and durations that run in parallel. withAdCount grows those arrays, and getNextAdIndexToPlay
 * walks them. The outer state hides groups below removedAdGroupCount behind one shared zero-ad
 * placeholder, so callers index groups from 0 to adGroupCount-1 while the array stores only the
 * rest. Both classes can be rebuilt from a Bundle whose keys are field numbers written in base 36.
 */
package com.applovin.exoplayer2.h.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdPlaybackState implements g_2 {
    /**
     * Has no ads id and no groups, a resume position of 0, a content duration equal to the
     * unset-time marker that copyDurationsWithSpace uses, and no removed groups.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);
    /**
     * Returned by getAdGroup for every removed index. With count 0 and empty arrays, hasPendingAds
     * returns false for it. hasUnplayedAds also returns false, because the first playable index is
     * 0 and that is not below a count of 0.
     */
    private static final AdGroup PLACEHOLDER_AD_GROUP = new AdGroup(0L).withAdCount(0);
    /**
     * Rebuilding through this creator always leaves adsId null, because fromBundle passes null for
     * it.
     */
    public static final g_2.a_2<AdPlaybackState> CREATOR = AdPlaybackState::createFromBundle;
    /**
     * Includes removed groups, so it equals adGroups.length + removedAdGroupCount; 3 stored groups
     * with 2 removed give 5.
     */
    public final int adGroupCount;

    public final Object adsId;
    public final long contentDurationUs;
    public final long adResumePositionUs;
    /**
     * Position i in this array is logical group index i + removedAdGroupCount; read it through
     * getAdGroup, not directly.
     */
    private final AdGroup[] adGroups;
    public final int removedAdGroupCount;

    public static final class AdGroup implements g_2 {
        public static final g_2.a_2<AdGroup> CREATOR = AdGroup::createFromBundle;
        /**
         * A count of -1 means the number of ads is not known yet; hasPendingAds and hasUnplayedAds
         * both report ads remaining in that case.
         */
        public final int count;
        public final long[] durationsUs;
        public final boolean serverSideInserted;
        /**
         * Parallel to uris, one entry per ad; the constructor throws IllegalArgumentException when
         * their lengths differ. Only states 0 and 1 count as playable or pending in the methods
         * below.
         */
        public final int[] states;
        public final long timeUs;
        public final Uri[] uris;
        public final long contentResumePositionUs;

        /**
         * Starts with an unknown count (-1) and empty arrays at the given time, with no resume
         * position and not server-side inserted.
         */
        public AdGroup(long timeUs) {
            this(timeUs, -1, new int[0], new Uri[0], new long[0], 0L, false);
        }

        // Grows the array to the given size, filling new slots with state 0.
        private static int[] copyStatesWithSpace(int[] states, int count) {
            // Never shrinks. With 3 states and count 2, max is 3, so all three are kept and the
            // fill covers an empty range. With count 5, slots 3 and 4 become 0. A count of -1
            // leaves the length unchanged.
            int length = states.length;
            int max = Math.max(count, length);
            int[] copy = Arrays.copyOf(states, max);
            Arrays.fill(copy, length, max, 0);
            return copy;
        }

        /**
         * Absent keys fall back to defaults: count becomes -1, the time values become 0, the flag
         * becomes false, and missing arrays become empty ones. The lengths of states and uris must
         * still match, or the constructor throws.
         */
        private static AdGroup fromBundle(Bundle bundle) {
            int[] states;
            long timeUs = bundle.getLong(keyForField(0));
            int count = bundle.getInt(keyForField(1), -1);
            ArrayList uriList = bundle.getParcelableArrayList(keyForField(2));
            int[] stateArray = bundle.getIntArray(keyForField(3));
            long[] durationArray = bundle.getLongArray(keyForField(4));
            long contentResumePositionUs = bundle.getLong(keyForField(5));
            boolean serverSideInserted = bundle.getBoolean(keyForField(6));
            if (stateArray == null) {
                states = new int[0];
            } else {
                states = stateArray;
            }
            return new AdGroup(timeUs, count, states, uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]), durationArray == null ? new long[0] : durationArray, contentResumePositionUs, serverSideInserted);
        }

        public static AdGroup createFromBundle(Bundle bundle) {
            return fromBundle(bundle);
        }

        // Grows the array to the given size, filling new slots with an unset time.
        private static long[] copyDurationsWithSpace(long[] durations, int count) {
            // Works like copyStatesWithSpace. For example, durations of length 1 with count 3
            // become {d, unset, unset}.
            int length = durations.length;
            int max = Math.max(count, length);
            long[] copy = Arrays.copyOf(durations, max);
            Arrays.fill(copy, length, max, -9223372036854775807L);
            return copy;
        }

        private static String keyForField(int field) {
            // Writes the field number in base 36, so 5 gives "5" and 10 would give "a"; fromBundle
            // reads with the same scheme.
            return Integer.toString(field, 36);
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            // Scans forward from the ad after lastPlayedAdIndex and skips every ad whose state is
            // not 0 or 1. A server-side inserted group stops at once, so that index is returned
            // without any check. The result can equal states.length when nothing is left. Example:
            // states {2,3,0} from -1 skips index 0 and index 1, then returns 2.
            int nextIndex = lastPlayedAdIndex + 1;
            while (true) {
                int[] stateArray = this.states;
                if (nextIndex >= stateArray.length) {
                    break;
                }
                if (this.serverSideInserted) {
                    break;
                }
                int state = stateArray[nextIndex];
                if (state == 0 || state == 1) {
                    break;
                }
                nextIndex++;
            }
            return nextIndex;
        }

        public boolean hasPendingAds() {
            // An unknown count always counts as pending. Otherwise only the first count entries of
            // states are checked.
            if (this.count == -1) {
                return true;
            }
            for (int index = 0; index < this.count; index++) {
                int state = this.states[index];
                if (state == 0 || state == 1) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasUnplayedAds() {
            // Returns false only when the count is known and the first playable index is at or
            // beyond it. For example, count 2 with states {2,2} gives index 2, so the result is
            // false.
            if (this.count != -1 && getFirstAdIndexToPlay() >= this.count) {
                return false;
            }
            return true;
        }

        public AdGroup withAdCount(int count) {
            int[] newStates = copyStatesWithSpace(this.states, count);
            long[] newDurations = copyDurationsWithSpace(this.durationsUs, count);
            // Time, resume position and the server-side flag carry over. The URI copy is cut off
            // or padded with null to exactly count entries, while the states copy keeps at least
            // its old length.
            return new AdGroup(this.timeUs, count, newStates, Arrays.copyOf(this.uris, count), newDurations, this.contentResumePositionUs, this.serverSideInserted);
        }

        private AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumePositionUs, boolean serverSideInserted) {
            // The arrays are stored as passed, with no copy, so a caller that changes them later
            // changes this group as well.
            if (states.length != uris.length) throw new IllegalArgumentException();
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumePositionUs = contentResumePositionUs;
            this.serverSideInserted = serverSideInserted;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            if (this.timeUs != adGroup.timeUs || this.count != adGroup.count || !Arrays.equals(this.uris, adGroup.uris) || !Arrays.equals(this.states, adGroup.states) || !Arrays.equals(this.durationsUs, adGroup.durationsUs) || this.contentResumePositionUs != adGroup.contentResumePositionUs || this.serverSideInserted != adGroup.serverSideInserted) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int urisHash;
            int statesHash;
            int durationsHash;
            // Folds the same fields that equals compares through a multiply-by-31 chain, so equal
            // groups get equal hashes; each long is reduced with the usual high-half-xor-low-half
            // step.
            int result = ((this.count * 31) + ((int) (this.timeUs ^ (this.timeUs >>> 32)))) * 31;
            urisHash = Arrays.hashCode(this.uris);
            int withUris = (result + urisHash) * 31;
            statesHash = Arrays.hashCode(this.states);
            int withStates = (withUris + statesHash) * 31;
            durationsHash = Arrays.hashCode(this.durationsUs);
            return ((((withStates + durationsHash) * 31) + ((int) (this.contentResumePositionUs ^ (this.contentResumePositionUs >>> 32)))) * 31) + (this.serverSideInserted ? 1 : 0);
        }
    }

    private AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // Counts removed groups as well, even though the array no longer holds them.
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    private boolean isPositionBeforeAdGroup(long positionUs, long periodDurationUs, int adGroupIndex) {
        // A position of Long.MIN_VALUE is never before any group.
        if (positionUs == Long.MIN_VALUE) {
            return false;
        }
        long adGroupTimeUs = getAdGroup(adGroupIndex).timeUs;
        // A group timed at Long.MIN_VALUE counts as lying after every position below
        // periodDurationUs, or after every position at all when that duration is the unset marker.
        if (adGroupTimeUs == Long.MIN_VALUE) {
            return periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs;
        }
        return positionUs < adGroupTimeUs;
    }

    private static AdPlaybackState fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(keyForField(1));
        // A missing list gives zero groups. Each entry is expected to be a Bundle that
        // AdGroup.CREATOR can read.
        AdGroup[] adGroupArr = new AdGroup[parcelableArrayList == null ? 0 : parcelableArrayList.size()];
        for (int index = 0; index < adGroupArr.length; index++) {
            adGroupArr[index] = AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
        }
        long adResumePositionUs = bundle.getLong(keyForField(2), 0L);
        long contentDurationUs = bundle.getLong(keyForField(3), -9223372036854775807L);
        int removedAdGroupCount = bundle.getInt(keyForField(4));
        return new AdPlaybackState(null, adGroupArr, adResumePositionUs, contentDurationUs, removedAdGroupCount);
    }

    public static AdPlaybackState createFromBundle(Bundle bundle) {
        return fromBundle(bundle);
    }

    private static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs, long periodDurationUs) {
        // Positions at Long.MIN_VALUE, or at or past a known period duration, have no later group.
        if (positionUs != Long.MIN_VALUE && (periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs)) {
            // Removed groups are skipped from the start.
            int index = this.removedAdGroupCount;
            while (true) {
                if (index >= this.adGroupCount) {
                    break;
                }
                long adGroupTimeUs = getAdGroup(index).timeUs;
                // Groups timed at or before the position are passed over, as are later groups with
                // nothing left to play. A Long.MIN_VALUE group is never passed over because of its
                // time. Example: groups at 0 and 5,000,000 with position 2,000,000 skip group 0,
                // then return index 1 if it has unplayed ads.
                if (adGroupTimeUs != Long.MIN_VALUE && adGroupTimeUs <= positionUs) {
                    index++;
                } else if (getAdGroup(index).hasUnplayedAds()) {
                    break;
                } else {
                    index++;
                }
            }
            int count = this.adGroupCount;
            if (index < count) {
                return index;
            }
            return -1;
        }
        return -1;
    }

    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        // Walks down from the last group to the latest one that the position is not before, then
        // returns it only if it still has pending ads. Removed indices resolve to the placeholder,
        // which has none, so they give -1.
        int index = this.adGroupCount - 1;
        while (index >= 0) {
            if (index >= 0 && isPositionBeforeAdGroup(positionUs, periodDurationUs, index)) {
                index--;
            } else {
                break;
            }
        }
        if (index < 0 || !getAdGroup(index).hasPendingAds()) {
            return -1;
        }
        return index;
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        int removed = this.removedAdGroupCount;
        // With 2 removed groups, index 1 returns the placeholder and index 3 reads adGroups[1].
        if (adGroupIndex < removed) {
            return PLACEHOLDER_AD_GROUP;
        }
        return this.adGroups[adGroupIndex - removed];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        // Null-tolerant comparison, so two states without an ads id can be equal.
        boolean sameAdsId = java.util.Objects.equals(this.adsId, adPlaybackState.adsId);
        boolean equal = false;
        if (sameAdsId && this.adGroupCount == adPlaybackState.adGroupCount && this.adResumePositionUs == adPlaybackState.adResumePositionUs && this.contentDurationUs == adPlaybackState.contentDurationUs && this.removedAdGroupCount == adPlaybackState.removedAdGroupCount) {
            if (Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int adsIdHash;
        int adGroupsHash;
        if (this.adsId == null) {
            adsIdHash = 0;
        } else {
            adsIdHash = this.adsId.hashCode();
        }
        adGroupsHash = Arrays.hashCode(this.adGroups);
        // The two long positions enter the hash through a plain int cast, keeping only their low
        // 32 bits; it uses the same fields as equals.
        return (((((((((this.adGroupCount * 31) + adsIdHash) * 31) + ((int) this.adResumePositionUs)) * 31) + ((int) this.contentDurationUs)) * 31) + this.removedAdGroupCount) * 31) + adGroupsHash;
    }

    @Override
    public String toString() {
        int stateChar;
        StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=");
        sb.append(this.adsId);
        sb.append(", adResumePositionUs=");
        sb.append(this.adResumePositionUs);
        sb.append(", adGroups=[");
        // Lists only the stored groups; removed ones do not appear.
        for (int groupIndex = 0; groupIndex < this.adGroups.length; groupIndex++) {
            sb.append("adGroup(timeUs=");
            sb.append(this.adGroups[groupIndex].timeUs);
            sb.append(", ads=[");
            for (int adIndex = 0; adIndex < this.adGroups[groupIndex].states.length; adIndex++) {
                sb.append("ad(state=");
                // One character per ad state: '_', 'R', 'S', 'P', '!', or '?' for anything else.
                switch (this.adGroups[groupIndex].states[adIndex]) {
                    case 0:
                        stateChar = 95;
                        break;
                    case 1:
                        stateChar = 82;
                        break;
                    case 2:
                        stateChar = 83;
                        break;
                    case 3:
                        stateChar = 80;
                        break;
                    case 4:
                        stateChar = 33;
                        break;
                    default:
                        stateChar = 63;
                        break;
                }
                sb.append((char) stateChar);
                sb.append(", durationUs=");
                sb.append(this.adGroups[groupIndex].durationsUs[adIndex]);
                sb.append(')');
                if (adIndex < this.adGroups[groupIndex].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (groupIndex < this.adGroups.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("])");
        return sb.toString();
    }
}
