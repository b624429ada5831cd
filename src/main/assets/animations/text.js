// Shared script of the animated-text pages: the functions the editor calls (AnimatedWebView,
// WebTextPresenter, FrameCapturer) and one deterministic effect per page, f(progress 0..1).
var animationReady;
var PI2 = Math.PI * 2, tx = document.getElementById('t'), LT = [], raf = 0, t0 = 0, cur = 0, fs = 40,
    EF = document.body.getAttribute('data-effect'),
    P = {text: '', font: 'sans-serif', color: '#FFFFFF', pal: [], bg: 'transparent', oc: '#000000', ow: 0,
        resp: true, size: 40, speed: 5, st: 3, dash: [], gap: 70, len: 130, dw: 3, amp: 150,
        rs: -10, re: 10, dbg: false};
(function () {
    var s = document.createElement('style');
    s.textContent = 'html,body{margin:0;width:100%;height:100%;overflow:hidden}' +
        'body{display:flex;align-items:center;justify-content:center}' +
        '#t{display:inline-block;white-space:nowrap;text-align:center;line-height:1.15;padding:.2em 0}' +
        '#t span{display:inline-block;white-space:pre}';
    document.head.appendChild(s);
})();

function pc(i) { var a = P.pal.length ? P.pal : [P.color]; return a[i % a.length]; }
function each(f) { for (var i = 0; i < LT.length; i++) f(LT[i].style, i, LT.length); }
function rnd(a, b) { var x = Math.sin(a * 12.9898 + b * 78.233) * 43758.5453; return (x - Math.floor(x)) * 2 - 1; }

var FX = {
    neon: function (p, e) {
        var r = fs * (.03 + .09 * (.5 - .5 * Math.cos(p * PI2))), c = pc(0);
        e.textShadow = '0 0 ' + r + 'px ' + c + ',0 0 ' + 2 * r + 'px ' + c + ',0 0 ' + 3 * r + 'px ' + c;
    },
    rainbow_train: function (p) {
        var n = P.pal.length || 1;
        each(function (s, i) {
            s.color = pc(i + Math.floor(p * n));
            s.transform = 'translateY(' + Math.sin(p * PI2 - i * .7) * fs * .08 + 'px)';
        });
    },
    tremble: function (p) {
        var k = Math.floor(p * 30);
        each(function (s, i) { s.transform = 'translate(' + rnd(i, k) * P.st + 'px,' + rnd(i + 99, k) * P.st + 'px)'; });
    },
    shimmer: function (p) {
        var x = p * 1.6 - .3;
        each(function (s, i, n) {
            var k = Math.max(0, 1 - Math.abs(i / (n - 1 || 1) - x) * 4);
            if (k > .3) s.color = pc(0);
            s.textShadow = '0 0 ' + k * fs * .15 + 'px ' + pc(1);
        });
    },
    arrow: function (p, e) {
        var x = p < .4 ? p / .4 - 1 : p > .8 ? (p - .8) / .2 : 0;
        e.transform = 'translateX(' + x * 100 + 'vw) scale(' + (1 + .04 * Math.sin(p * PI2 * 4)) + ')';
        e.textShadow = -fs * .08 + 'px 0 ' + pc(0) + ',' + -fs * .16 + 'px 0 ' + pc(0);
    },
    morph: function (p, e) { var a = Math.sin(p * PI2) * .25; e.transform = 'scale(' + (1 + a) + ',' + (1 - a) + ')'; },
    distort: function (p, e) {
        e.transform = 'skewX(' + Math.sin(p * PI2) * P.st * 3 + 'deg)';
        each(function (s, i) { s.transform = 'skewY(' + Math.sin(p * PI2 * 2 + i) * P.st * 2 + 'deg)'; });
    },
    anaglyph: function (p, e) {
        var d = fs * (.02 + .05 * Math.abs(Math.sin(p * PI2)));
        e.textShadow = -d + 'px 0 ' + pc(0) + ',' + d + 'px 0 ' + pc(1);
    },
    smoky: function (p) {
        each(function (s, i) {
            var q = .5 + .5 * Math.sin(p * PI2 - i * .5);
            s.filter = 'blur(' + q * fs * .08 + 'px)';
            s.opacity = 1 - q * .8;
            s.transform = 'translateY(' + -q * fs * .2 + 'px)';
        });
    },
    interstellar: function (p, e) {
        // Without dash colours the dashes take the text's colours, as the other pages do.
        var d = P.dash.length ? P.dash : P.pal.length ? P.pal : [P.color], per = P.len + P.gap, g = [], i, a, x = p * per * d.length, sz = per * d.length + 'px ' + P.dw + 'px repeat-x';
        for (i = 0; i < d.length; i++) {
            a = i * per;
            g.push(d[i] + ' ' + a + 'px', d[i] + ' ' + (a + P.len) + 'px', 'transparent ' + (a + P.len) + 'px', 'transparent ' + (a + per) + 'px');
        }
        g = 'linear-gradient(90deg,' + g.join(',') + ') ';
        e.background = g + x + 'px 0/' + sz + ',' + g + -x + 'px 100%/' + sz;
        e.transform = 'perspective(' + fs * 5 + 'px) rotateX(20deg) translateZ(' + Math.sin(p * PI2) * fs + 'px)';
    },
    clapperboard: function (p) {
        each(function (s, i) {
            s.color = pc(i);
            s.transform = 'perspective(' + fs * 4 + 'px) rotateX(' + (p * 360 - i * 25) + 'deg)';
        });
    },
    blowing_dragon: function (p) {
        each(function (s, i) {
            var a = Math.sin(p * PI2 * 2 - i * .6);
            s.transform = 'translateY(' + a * fs * P.amp / 1000 + 'px) rotate(' + a * 8 + 'deg)';
        });
    },
    glados: function (p, e) {
        var k = Math.floor(p * 1.3 * (LT.length + 1));
        each(function (s, i) { if (i >= k) s.visibility = 'hidden'; });
        e.borderRight = '.06em solid ' + (Math.floor(p * 12) % 2 ? 'transparent' : P.color);
    },
    arlina: function (p) {
        each(function (s, i) {
            var q = .5 + .5 * Math.sin(p * PI2 + i);
            s.transform = 'rotate(' + (P.rs + (P.re - P.rs) * q) + 'deg) scale(' + (.8 + .2 * q) + ')';
            s.textShadow = '0 0 ' + q * fs * .1 + 'px ' + pc(0);
        });
    },
    weekend: function (p) {
        each(function (s, i) {
            var q = Math.abs(Math.sin(p * PI2 - i * .5));
            s.color = pc(i);
            s.transform = 'translateY(' + -q * fs * P.amp / 1000 + 'px) rotate(' + (P.rs + (P.re - P.rs) * q) + 'deg)';
        });
    }
};

function draw(p) {
    cur = p;
    tx.style.cssText = 'font-family:"' + P.font + '",sans-serif;font-size:' + fs + 'px;color:' + P.color +
        ';-webkit-text-stroke:' + P.ow * fs + 'px ' + P.oc + (P.dbg ? ';outline:1px dashed red' : '');
    each(function (s) { s.cssText = ''; });
    (FX[EF] || FX.neon)(p, tx.style);
}

// Responsive: the largest size at which the text fits 90% of the page; otherwise the given size.
function fit() {
    var s = P.size, w, h;
    if (P.resp && LT.length) {
        tx.style.fontSize = '100px';
        w = tx.offsetWidth; h = tx.offsetHeight;
        if (w && h && innerWidth && innerHeight) s = Math.floor(100 * Math.min(innerWidth * .9 / w, innerHeight * .9 / h));
        else s = fs;
    }
    fs = s;
    draw(cur);
}

function loop(now) {
    var d = getAnimationDuration();
    if (!t0) t0 = now;
    draw((now - t0) % d / d);
    raf = requestAnimationFrame(loop);
}

function animationStop() { if (raf) cancelAnimationFrame(raf); raf = 0; }
function animationPlay() { animationStop(); t0 = 0; raf = requestAnimationFrame(loop); }
function toggleAnimation() { if (raf) animationStop(); else animationPlay(); }
function getAnimationDuration() { return Math.round(10000 / Math.max(1, +P.speed || 5)); }
// Deterministic seek for frame capture: p is a percent (0..100) of one cycle; playback pauses.
function setProgress(p) { animationStop(); draw((+p || 0) / 100 % 1); }
function setTime(ms) { animationStop(); draw((+ms || 0) % getAnimationDuration() / getAnimationDuration()); }

// The text comes with <br> for new lines; everything else is shown as plain text, one span per letter.
function setText(h) {
    var lines = String(h).split(/<br\s*\/?>/i), i, j, c, s;
    tx.innerHTML = '';
    LT = [];
    for (i = 0; i < lines.length; i++) {
        if (i) tx.appendChild(document.createElement('br'));
        c = lines[i].match(/[\ud800-\udbff][\udc00-\udfff]|[\s\S]/g) || [];
        for (j = 0; j < c.length; j++) {
            s = document.createElement('span');
            s.textContent = c[j];
            tx.appendChild(s);
            LT.push(s);
        }
    }
    P.text = h;
    fit();
}
function setFontStyle(n) { P.font = n; fit(); }
function setFontColor(c) {
    if (c instanceof Array) { P.color = c[0]; P.pal = c.length > 1 ? c.slice(1) : c; } else P.color = c;
    draw(cur);
}
function setBackgroundColor(c) { P.bg = c; document.body.style.background = c; }
function setOutlineColor(c) { P.oc = c; draw(cur); }
function setOutlineWidth(w) { P.ow = +w || 0; draw(cur); }
function setResponsive(r) { P.resp = r === true || r === 'true'; fit(); }
function setTextSize(n) { P.size = +n || P.size; fit(); }
function setSpeed(n) { P.speed = +n || 5; }
function setEffectStrength(n) { P.st = +n || 0; draw(cur); }
// The background colour, when set, comes first; the dashes take the rest.
function setDashColors(a) { P.dash = a.length > 1 && a[0] == P.bg ? a.slice(1) : a.length ? a : P.dash; draw(cur); }
function setDashGap(n) { P.gap = +n || 0; draw(cur); }
function setDashLength(n) { P.len = +n || 1; draw(cur); }
function setDashStrokeWidth(n) { P.dw = +n || 1; draw(cur); }
function setAmplitude(n) { P.amp = +n || 0; draw(cur); }
function setLetterRotation(a, b) { P.rs = +a || 0; P.re = +b || 0; draw(cur); }
function setDebug(d) { P.dbg = d === true || d === 'true'; draw(cur); }

onresize = fit;
setText('');
animationReady = true;
