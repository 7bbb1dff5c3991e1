// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: a(RewardItem) = onUserEarnedReward.
package g.c.b.b.a;

public interface o {
    void a(g.c.b.b.a.e0.a rewardItem);
}
