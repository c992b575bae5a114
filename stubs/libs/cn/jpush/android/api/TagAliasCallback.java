// Stand-in for the JPush client SDK's TagAliasCallback: result of a tag/alias operation.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
