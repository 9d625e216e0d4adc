/*
 * Declares an abstract Task subtype that adds no members of its own.
 */
package com.weltetra.wslib.task

abstract class PreTask : Task() {


}
