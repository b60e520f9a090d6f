// Stand-in for AgentWeb (not served): how links to other apps are opened.
package com.just.agentweb

class DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
