package com.weltetra.wslib.exo;

public final class R {

    private R(){

    }


}
