// Stand-in for TheRouter's flow.Digraph (com.therouter.flow): the start-up task graph type handed to the
// generated service injector (a/TheRouterServiceProvideInjecter.kt), which adds nothing to it.
package com.therouter.flow

class Digraph
