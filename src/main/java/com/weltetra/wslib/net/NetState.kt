/*
 * Pairs a request phase with a caller-chosen action number, which defaults to zero.
 */
package com.weltetra.wslib.net

data class NetState (val action:Int = 0,val state:State)  {
    enum class State{
        Start, Load, End,Last,Empty,NotEmpty,Error
    }
}
