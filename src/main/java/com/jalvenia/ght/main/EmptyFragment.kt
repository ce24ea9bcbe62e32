/*
 * Fragment with no layout or behaviour, usable as an empty placeholder page.
 */
package com.jalvenia.ght.main

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
